package com.velrivex.easyshortcuts.ad;

import c.b.b.b.a.c_2;
import c.b.b.b.a.l;

import com.velrivex.easyshortcuts.ShortcutsAdActivity;

/**
 * Closes the activity when the ad fails to load.
 */
public final class ShortcutAdListener extends c_2 {

    public final ShortcutsAdActivity activity;

    public ShortcutAdListener(ShortcutsAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void t(l adError) {
        // Without this the user would stay on an activity whose only purpose is showing the ad.
        activity.finish();
    }
}
