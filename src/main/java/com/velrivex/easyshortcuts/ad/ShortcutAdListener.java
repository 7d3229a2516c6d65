/*
 * Ad listener bound to a ShortcutsAdActivity that finishes that activity when an ad fails to load;
 * every other ad event is left to AdListener's defaults.
 */
package com.velrivex.easyshortcuts.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.velrivex.easyshortcuts.ShortcutsAdActivity;

public final class ShortcutAdListener extends AdListener {

    public final ShortcutsAdActivity activity;

    public ShortcutAdListener(ShortcutsAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.finish();
    }
}
