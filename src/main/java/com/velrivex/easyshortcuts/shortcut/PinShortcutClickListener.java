/*
 * Dialog button listener that runs the given function and then dismisses the dialog, so a function
 * that throws leaves the dialog open.
 */
package com.velrivex.easyshortcuts.shortcut;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class PinShortcutClickListener implements DialogInterface.OnClickListener {

    public final Function0 action;

    public PinShortcutClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
        dialogInterface.dismiss();
    }
}
