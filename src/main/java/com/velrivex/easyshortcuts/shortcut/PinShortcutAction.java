/*
 * Kotlin no-argument function that, when invoked, publishes one dynamic shortcut and, where the
 * launcher allows it, asks to pin it to the home screen. The shortcut opens ShortcutsAdActivity
 * with the shortcut id as the "shortcut_id" extra. The constructor only stores the context, id,
 * label and icon resource; all the work happens in invoke, which PinShortcutClickListener calls
 * from a dialog button.
 */
package com.velrivex.easyshortcuts.shortcut;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.widget.Toast;

import com.velrivex.easyshortcuts.R;
import com.velrivex.easyshortcuts.ShortcutsAdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Collections;
import java.util.List;

public final class PinShortcutAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final String shortcutId;
    public final String shortcutName;
    public final int iconResId;

    @Override
    public Unit invoke() {
        // Create intent of activity that should launch
        Context context = this.context;
        String shortcutIntent = shortcutId;
        // Shortcut intents must carry an action, which ACTION_MAIN supplies; the explicit class
        // picks the target activity.
        Intent intent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY,
                context, ShortcutsAdActivity.class);
        intent.putExtra("shortcut_id", shortcutIntent);

        // Get system service that gives access to shortcuts
        ShortcutManager shortcutManager =
                context.getSystemService(ShortcutManager.class);

        // Add new shortcut by adding id, title, icon, and intent that would start
        // ShortcutsAdActivity with Intent.ACTION_MAIN, which could also have extras
        ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(this.context, shortcutId)
                .setShortLabel(shortcutName)
                .setIcon(Icon.createWithResource(this.context, iconResId))
                .setIntent(intent)
                .build();

        // Add shortcut to list to push
        List shortcuts = Collections.singletonList(shortcutInfo);
        // setDynamicShortcuts replaces the whole dynamic list. For example, pinning
        // developer_options and then mobile_network leaves only mobile_network as a dynamic
        // shortcut.
        shortcutManager.setDynamicShortcuts(shortcuts);
        // Ask the launcher to pin the shortcut to the home screen
        if (shortcutManager.isRequestPinShortcutSupported()) {
            // Only the id is set; it matches the dynamic shortcut just published, so the launcher
            // can take the label, icon and intent from that shortcut.
            ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(this.context, shortcutId).build();
            Intent pinnedShortcutCallbackIntent =
                    shortcutManager.createShortcutResultIntent(pinShortcutInfo);

            // The result intent is wrapped in a broadcast PendingIntent with request code 0 so the
            // system can send it once the pin completes.
            PendingIntent successCallback = PendingIntent.getBroadcast(this.context, 0,
                    pinnedShortcutCallbackIntent, 0);
            shortcutManager.requestPinShortcut(pinShortcutInfo,
                    successCallback.getIntentSender());
            // The toast appears as soon as the request is sent, before the user has answered the
            // launcher's prompt.
            Context toastContext = this.context;
            int duration = Toast.LENGTH_LONG;
            CharSequence message = toastContext.getString(R.string.shorcut_added_to_home);
            Toast.makeText(toastContext, message, duration).show();
        }
        // Unit.INSTANCE is the no-value result Function0 expects.
        return Unit.INSTANCE;
    }


    public PinShortcutAction(Context context, String shortcutId, String shortcutName, int resId) {
        // super(0) gives Lambda an arity of zero, matching Function0.
        super(0);
        this.context = context;
        this.shortcutId = shortcutId;
        this.shortcutName = shortcutName;
        this.iconResId = resId;
    }
}
