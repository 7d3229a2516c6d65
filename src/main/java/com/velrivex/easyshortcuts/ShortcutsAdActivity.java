/*
 * Inflates the ad screen, binds its button and typing text view, and at once starts the settings
 * intent that ShortcutIntent maps the extra shortcut_id to. It then types an opening message, lets
 * the button close the activity, and loads an interstitial ad whose listener is given this
 * activity. ScreensTest expects the activity to be finishing once the failed load has been
 * delivered on the main looper.
 */
package com.velrivex.easyshortcuts;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velrivex.easyshortcuts.ad.ShortcutAdListener;
import com.velrivex.easyshortcuts.binding.ShortcutsAdBinding;
import com.velrivex.easyshortcuts.shortcut.ShortcutIntent;
import com.velrivex.easyshortcuts.views.TypeWriter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;

/**
 * Target of every pinned shortcut: opens the settings screen for extra shortcut_id and shows an
 * interstitial ad.
 */
public final class ShortcutsAdActivity extends AppCompatActivity {

    public ShortcutsAdBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.shortcuts_ad, null, false);
        // Look up every required view; the first one that is missing is reported
        ShortcutsAdBinding inflated = null;
        int missingId;
        // missingId is set before each lookup, so when a view is absent it still holds that view's
        // id after the break leaves the labelled block.
        lookup: {
            missingId = R.id.button;
            MaterialButton button = (MaterialButton) view.findViewById(R.id.button);
            if (button == null) {
                break lookup;
            }
            missingId = R.id.type_writer;
            TypeWriter typeWriter = (TypeWriter) view.findViewById(R.id.type_writer);
            if (typeWriter == null) {
                break lookup;
            }
            inflated = new ShortcutsAdBinding((LinearLayout) view, button, typeWriter);
        }
        // A null binding here means a break happened; the id's resource name becomes the message,
        // so a layout without type_writer reports that id.
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = inflated;
        setContentView(binding.rootView);

        // An unknown id fails here, as MainActivity's cards do.
        startActivity(ShortcutIntent.forName(getIntent().getStringExtra("shortcut_id")));
        // This runs after startActivity, so the message types out on the main looper, one
        // character per TypeWriter delay, while the settings screen opens.
        binding.typeWriter.animateText(getString(R.string.shortcut_opening));
        binding.button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ShortcutsAdActivity.this.finish();
            }
        });

        // Loading is asynchronous: the listener hears of the result later on the main looper, not
        // inside onCreate.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new ShortcutAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
