/*
 * visible() attaches the window so the views are laid out with real sizes before the decor view is
 * drawn into a bitmap of those sizes. The printed tree starts at the binding's root, while the
 * image covers the whole decor view, including anything the window adds around the content.
 */
package com.velrivex.easyshortcuts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start" the app under Robolectric: mvn -q test -Dtest=StartApp
 * (its name does not match Surefire's default includes, so plain `mvn test` skips it).
 * Launches MainActivity, prints its view tree and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    View root = activity.getWindow().getDecorView();
    print(activity.binding.rootView, "");
    // The decor view's size after visible() sets the bitmap size; a width or height of zero would
    // make createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File("target/screenshot.png");
    try (FileOutputStream fos = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    System.out.println("Screenshot (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "): " + out.getAbsolutePath());
  }

  private static void print(View v, String indent) {
    // Views with no id print no id part, and only TextViews and their subclasses, such as buttons,
    // print their text.
    String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text
        + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // Children are indented two spaces per level, so a grandchild of the root prints with four
      // spaces.
      for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
    }
  }
}
