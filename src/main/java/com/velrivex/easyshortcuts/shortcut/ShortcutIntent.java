/*
 * Maps a shortcut name to the intent that opens its settings screen: two tethering entries,
 * developer options and mobile network, checked in turn by string equality.
 */
package com.velrivex.easyshortcuts.shortcut;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.velrivex.easyshortcuts.MainActivity;

/**
 * The settings screen that each shortcut name opens.
 */
public final class ShortcutIntent {

    public static Intent forName(String shortcutName) {
        Intent intent;
        // A null name throws NullPointerException here before any branch is chosen; an unknown
        // name reaches the rethrow below.
        if (shortcutName.equals("usb_tethering1")) {
            intent = new Intent("android.settings.WIRELESS_SETTINGS");
        } else if (shortcutName.equals("usb_tethering2")) {
            intent = new Intent("android.intent.action.MAIN", (Uri)null);
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
        } else if (shortcutName.equals("developer_options")) {
            intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
        } else {
            if (!shortcutName.equals("mobile_network")) {
                // Names outside the four cases fail here, as the bluetooth case in ScreensTest
                // shows.
                throw MainActivity.rethrow(new Exception("Shortcut intent not found"));
            }

            intent = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
        }
        return intent;
    }
}
