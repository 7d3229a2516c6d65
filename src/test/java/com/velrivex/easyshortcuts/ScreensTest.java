/*
 * Robolectric tests of the secondary screens: the USB tethering options, the request-a-shortcut
 * draft, the activity that every pinned shortcut opens, and the typing text. The screens are
 * started from intents that MainActivity's clicks or a pinned shortcut produced, so each test also
 * checks that the hand-off between screens carries the right extras.
 */
package com.velrivex.easyshortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velrivex.easyshortcuts.shortcut.PinShortcutAction;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

  static ShortcutsAdActivity openShortcut(String id) {
    return Robolectric.buildActivity(ShortcutsAdActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ShortcutsAdActivity.class).putExtra("shortcut_id", id)).setup().get();
  }

  @Test
  public void usbTetheringOptionsOpenSettingsAndPinShortcuts() {
    // The USB screen is built from the intent that the main card started, not from a new one.
    Intent start = MainActivityTest.click(MainActivityTest.launch(null).binding.cardUsbTethering);
    UsbTetheringActivity activity = Robolectric.buildActivity(UsbTetheringActivity.class, start).setup().get();
    assertEquals("android.settings.WIRELESS_SETTINGS", MainActivityTest.click(activity.binding.firstCard).getAction());
    assertEquals("com.android.settings.TetherSettings",
        MainActivityTest.click(activity.binding.secondCard).getComponent().getClassName());
    assertEquals("USB Tethering", MainActivityTest.pinThroughDialog(activity.binding.firstIcon, "usb_tethering1").getShortLabel());
    assertEquals("Tether Settings", MainActivityTest.pinThroughDialog(activity.binding.secondIcon, "usb_tethering2").getShortLabel());
  }

  @Test
  public void requestButtonOpensAnEmailDraft() {
    Intent start = MainActivityTest.click(MainActivityTest.launch(null).binding.btnShortcutRequest);
    RequestShortcutActivity activity = Robolectric.buildActivity(RequestShortcutActivity.class, start).setup().get();
    Intent draft = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, draft.getAction());
    assertEquals("mailto:", draft.getDataString());
    assertEquals("New shortcut request", draft.getStringExtra(Intent.EXTRA_SUBJECT));
    // finish() is called right after startActivity in onCreate, so the activity is already
    // finishing when setup returns.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void pinnedShortcutOpensSettingsAndClosesWhenTheAdFails() {
    // Pinning straight through the action, with no dialog, makes developer_options the first
    // pinned shortcut in this test, so index 0 returns it.
    new PinShortcutAction(RuntimeEnvironment.getApplication(), "developer_options", "Developer Options", R.mipmap.ic_developer).invoke();
    Intent shortcut = RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager.class)
        .getPinnedShortcuts().get(0).getIntent();
    ShortcutsAdActivity activity = Robolectric.buildActivity(ShortcutsAdActivity.class, shortcut).setup().get();
    assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    // The ad's failure is posted to the main looper, which setup() has run.
    assertTrue(activity.isFinishing());

    // An unknown name fails during setup; the loop walks the cause chain down to the innermost
    // exception, because the failure may come back wrapped.
    Exception failure = assertThrows(Exception.class, () -> openShortcut("bluetooth"));
    while (failure.getCause() != null) {
      failure = (Exception) failure.getCause();
    }
    assertEquals("Shortcut intent not found", failure.getMessage());
  }

  @Test
  public void typeWriterTypesTheMessageOverTime() {
    ShortcutsAdActivity activity = openShortcut("usb_tethering2");
    String message = activity.getString(R.string.shortcut_opening);
    // At 100 ms per character, 300 ms of idle time runs three additions, so the view shows the
    // first three characters; 10 seconds covers any message of up to 100 characters.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertEquals(message.substring(0, 3), activity.binding.typeWriter.getText().toString());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertEquals(message, activity.binding.typeWriter.getText().toString());
  }
}
