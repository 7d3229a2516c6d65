/*
 * Shows two USB tethering options on the shared options layout. Tapping a card starts the settings
 * intent that ShortcutIntent gives for usb_tethering1 or usb_tethering2, and tapping the icon
 * beside it opens a note dialog whose button pins a home-screen shortcut for the same name. The
 * binding is filled by looking up four views in order before any listener is set, and a missing
 * view aborts onCreate with a NullPointerException naming it. The card and pin names must stay
 * among those ShortcutIntent accepts, or opening the card or the pinned shortcut throws.
 */
package com.velrivex.easyshortcuts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrivex.easyshortcuts.binding.OptionsBinding;
import com.velrivex.easyshortcuts.shortcut.PinShortcutAction;
import com.velrivex.easyshortcuts.shortcut.PinShortcutClickListener;
import com.velrivex.easyshortcuts.shortcut.ShortcutIntent;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * USB tethering options: each card opens a tethering settings screen and its icon pins a shortcut
 * to it.
 */
public final class UsbTetheringActivity extends AppCompatActivity {

    public OptionsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.options, null, false);
        // Look up every required view; the first one that is missing is reported
        OptionsBinding inflated = null;
        int missingId;
        // Each missingId assignment comes before its findViewById, so a break leaves it naming the
        // first absent view; the order first_card, second_card, first_icon, second_icon decides
        // which one is reported when several are missing.
        lookup: {
            missingId = R.id.first_card;
            CircularRevealCardView firstCard = (CircularRevealCardView) view.findViewById(R.id.first_card);
            if (firstCard == null) {
                break lookup;
            }
            missingId = R.id.second_card;
            CircularRevealCardView secondCard = (CircularRevealCardView) view.findViewById(R.id.second_card);
            if (secondCard == null) {
                break lookup;
            }
            missingId = R.id.first_icon;
            ImageView firstIcon = (ImageView) view.findViewById(R.id.first_icon);
            if (firstIcon == null) {
                break lookup;
            }
            missingId = R.id.second_icon;
            ImageView secondIcon = (ImageView) view.findViewById(R.id.second_icon);
            if (secondIcon == null) {
                break lookup;
            }
            // The root is cast to ScrollView, so the options layout's root view must be one.
            inflated = new OptionsBinding((ScrollView) view, firstCard, secondCard, firstIcon, secondIcon);
        }
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = inflated;
        setContentView(binding.rootView);

        binding.firstCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                UsbTetheringActivity.this.startActivity(ShortcutIntent.forName("usb_tethering1"));
            }
        });
        binding.secondCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                UsbTetheringActivity.this.startActivity(ShortcutIntent.forName("usb_tethering2"));
            }
        });
        binding.firstIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The action is only built here; nothing is pinned until the dialog's positive
                // button runs it through PinShortcutClickListener. The label and icon become the
                // pinned shortcut's short label and icon: "USB Tethering" is the label ScreensTest
                // reads back.
                showPinDialog(new PinShortcutAction(UsbTetheringActivity.this, "usb_tethering1",
                        "USB Tethering", R.mipmap.ic_usb_tethering));
            }
        });
        binding.secondIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                showPinDialog(new PinShortcutAction(UsbTetheringActivity.this, "usb_tethering2",
                        "Tether Settings", R.mipmap.ic_usb_tethering));
            }
        });
    }

    /**
     * Shows MainActivity's note before the pin request; its only button runs the action.
     */
    public final void showPinDialog(PinShortcutAction action) {
        // The dialog has no negative button, and only the positive button runs the action, so
        // closing the dialog any other way pins nothing.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Note:");
        builder.setMessage("If you deny the permission.\nYou have to clear the cache of app to make it work again.");
        builder.setPositiveButton(getString(R.string.add_to_home), new PinShortcutClickListener(action));
        builder.create().show();
    }
}
