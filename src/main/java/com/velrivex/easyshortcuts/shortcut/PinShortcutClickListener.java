package com.velrivex.easyshortcuts.shortcut;

import android.content.DialogInterface;

import f.f.a.a_2;

/**
 * Runs the given action when the dialog button is pressed, then closes the dialog.
 */
public final class PinShortcutClickListener implements DialogInterface.OnClickListener {

    public final a_2 action;

    public PinShortcutClickListener(a_2 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.a();
        // Dismissed after the action, so the action still runs with the dialog open.
        dialogInterface.dismiss();
    }
}
