/*
 * Robolectric tests of the main screen. Each test launches MainActivity through setup(), clicks
 * its views and reads the next started activity from the application's shadow. The helpers pin a
 * shortcut through the note dialog and check custom-tab intents. ScreensTest also uses the pin
 * helper, so its checks on the dialog text and the toast apply to the add-to-home icons of every
 * screen.
 */
package com.velrivex.easyshortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  static MainActivity launch(Intent intent) {
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  /**
   * Reads the started activity from the application rather than from one activity, so it works for
   * clicks on any screen; it returns null when the click started nothing, and each call takes one
   * started intent off the queue.
   */
  static Intent click(View view) {
    view.performClick();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Clicks an add-to-home icon, checks the note and presses its button; returns the pinned shortcut. */
  static ShortcutInfo pinThroughDialog(View icon, String id) {
    icon.performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    TextView message = dialog.findViewById(android.R.id.message);
    assertTrue(message.getText().toString().startsWith("If you deny the permission."));
    // Pressing the positive button runs the pin action; idling the main looper lets work posted by
    // the click run before the checks below.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertEquals("Shortcut added to home screen", ShadowToast.getTextOfLatestToast());
    // Searches all pinned shortcuts by id, since earlier pins in the same test stay pinned;
    // ScreensTest, for example, pins usb_tethering1 and then usb_tethering2 and looks each one up.
    for (ShortcutInfo shortcut : RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
      if (shortcut.getId().equals(id)) {
        return shortcut;
      }
    }
    throw new AssertionError(id + " is not pinned");
  }

  static void assertCustomTab(Intent intent, String url) {
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(Uri.parse(url), intent.getData());
    // A plain ACTION_VIEW intent would fail here, since both the session key and the blue_light
    // toolbar color are required.
    assertTrue(intent.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.blue_light),
        intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
  }

  @Test
  public void launchShowsTheMainScreen() {
    MainActivity activity = launch(null);
    assertEquals(activity.binding.rootView, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    assertEquals("Request a shortcut", activity.binding.btnShortcutRequest.getText().toString());
    assertEquals("USB Tethering", ((TextView) activity.findViewById(R.id.txt_usb_tethering)).getText().toString());
    assertEquals("Made by the developer", activity.binding.txtDeveloper.getText().toString());
  }

  @Test
  public void urlLinkExtraOpensACustomTabUnlessBlank() {
    Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    assertCustomTab(shadowOf(launch(new Intent(start).putExtra("url_link", "https://example.org/news"))).getNextStartedActivity(),
        "https://example.org/news");
    // A value of only spaces and a tab counts as no link, as does a missing extra: in both cases
    // nothing is started.
    assertNull(shadowOf(launch(new Intent(start).putExtra("url_link", " \t "))).getNextStartedActivity());
    assertNull(shadowOf(launch(start)).getNextStartedActivity());
  }

  @Test
  public void settingsCardsOpenTheirSettings() {
    MainActivity activity = launch(null);
    assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", click(activity.binding.cardDeveloperOption).getAction());
    assertEquals("android.settings.NETWORK_OPERATOR_SETTINGS", click(activity.binding.cardMobileNetworks).getAction());
  }

  @Test
  public void usbCardAndRequestButtonOpenTheirScreens() {
    MainActivity activity = launch(null);
    assertEquals(UsbTetheringActivity.class.getName(), click(activity.binding.cardUsbTethering).getComponent().getClassName());
    assertEquals(RequestShortcutActivity.class.getName(), click(activity.binding.btnShortcutRequest).getComponent().getClassName());
  }

  @Test
  public void addToHomePinsTheShortcutAfterTheNote() {
    // The pinned shortcut targets ShortcutsAdActivity and carries the name in the extra
    // shortcut_id, instead of opening the settings screen directly.
    ShortcutInfo shortcut = pinThroughDialog(launch(null).binding.imgMobileNetworksAddToHome, "mobile_network");
    assertEquals("Mobile Network", shortcut.getShortLabel());
    assertEquals(ShortcutsAdActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
    assertEquals("mobile_network", shortcut.getIntent().getStringExtra("shortcut_id"));
  }

  @Test
  public void developerCreditOpensTheProfile() {
    assertCustomTab(click(launch(null).binding.txtDeveloper), "https://profile.example/in/developer/");
  }
}
