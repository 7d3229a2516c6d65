/*
 * Drives the activity_main screen. It inflates the layout, checks and collects its views into an
 * ActivityMainBinding, and wires click handlers. Those handlers start other activities, open
 * system settings screens, or show a dialog whose positive button pins a home-screen shortcut
 * through PinShortcutAction. A text view and a non-blank "url_link" launch extra both open a page
 * through openCustomTab, which builds a Custom Tabs style view intent by hand. If any required
 * view is missing, onCreate stops with a NullPointerException naming that view's id.
 */
package com.velrivex.easyshortcuts;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrivex.easyshortcuts.binding.ActivityMainBinding;
import com.velrivex.easyshortcuts.shortcut.PinShortcutAction;
import com.velrivex.easyshortcuts.shortcut.PinShortcutClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import java.util.Collection;
import java.util.Iterator;

public final class MainActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate, and only after every view lookup has succeeded; it is null before
     * that.
     */
    public ActivityMainBinding binding;
    public final static int defaultIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with a null parent and attachToRoot false; setContentView
        // attaches it afterwards.
        View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        // Look up every required view; the first one that is missing is reported
        ActivityMainBinding inflated = null;
        // missingId is updated before each lookup, so when a lookup returns null and breaks out of
        // the labelled block, it still holds that view's id while inflated stays null.
        int missingId;
        lookup: {
            missingId = R.id.btn_shortcut_request;
            MaterialButton btnShortcutRequest = (MaterialButton) view.findViewById(R.id.btn_shortcut_request);
            if (btnShortcutRequest == null) {
                break lookup;
            }
            missingId = R.id.card_developer_option;
            CircularRevealCardView cardDeveloperOption = (CircularRevealCardView) view.findViewById(R.id.card_developer_option);
            if (cardDeveloperOption == null) {
                break lookup;
            }
            missingId = R.id.card_mobile_networks;
            CircularRevealCardView cardMobileNetworks = (CircularRevealCardView) view.findViewById(R.id.card_mobile_networks);
            if (cardMobileNetworks == null) {
                break lookup;
            }
            missingId = R.id.card_usb_tethering;
            CircularRevealCardView cardUsbTethering = (CircularRevealCardView) view.findViewById(R.id.card_usb_tethering);
            if (cardUsbTethering == null) {
                break lookup;
            }
            missingId = R.id.img_developer_add_to_home;
            ImageView imgDeveloperAddToHome = (ImageView) view.findViewById(R.id.img_developer_add_to_home);
            if (imgDeveloperAddToHome == null) {
                break lookup;
            }
            missingId = R.id.img_mobile_networks_add_to_home;
            ImageView imgMobileNetworksAddToHome = (ImageView) view.findViewById(R.id.img_mobile_networks_add_to_home);
            if (imgMobileNetworksAddToHome == null) {
                break lookup;
            }
            missingId = R.id.txt_developer;
            TextView txtDeveloper = (TextView) view.findViewById(R.id.txt_developer);
            if (txtDeveloper == null) {
                break lookup;
            }
            missingId = R.id.txt_developer_option;
            LinearLayout txtDeveloperOption = (LinearLayout) view.findViewById(R.id.txt_developer_option);
            if (txtDeveloperOption == null) {
                break lookup;
            }
            missingId = R.id.txt_mobile_networks;
            LinearLayout txtMobileNetworks = (LinearLayout) view.findViewById(R.id.txt_mobile_networks);
            if (txtMobileNetworks == null) {
                break lookup;
            }
            missingId = R.id.txt_usb_tethering;
            TextView txtUsbTethering = (TextView) view.findViewById(R.id.txt_usb_tethering);
            if (txtUsbTethering == null) {
                break lookup;
            }
            // Reached only when all ten lookups found their view. The root is cast to
            // LinearLayout, so a layout with a different root type throws ClassCastException here.
            inflated = new ActivityMainBinding((LinearLayout) view, btnShortcutRequest, cardDeveloperOption,
                    cardMobileNetworks, cardUsbTethering, imgDeveloperAddToHome, imgMobileNetworksAddToHome,
                    txtDeveloper, txtDeveloperOption, txtMobileNetworks, txtUsbTethering);
        }
        if (inflated == null) {
            // getResourceName returns the full package:type/entry form, so the message names the
            // missing id, for example one ending in id/btn_shortcut_request.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = inflated;
        // binding.rootView is the same inflated tree the lookups searched, so the views bound
        // below are the ones on screen.
        setContentView(binding.rootView);

        binding.cardUsbTethering.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The explicit intent is built with the application context but started from the
                // activity, so it needs no new-task flag.
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), UsbTetheringActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });

        binding.cardDeveloperOption.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Activity activity = MainActivity.this;
                String shortcutName = "developer_options";
                Intent intent;
                // shortcutName is fixed to developer_options, so this chain selects the
                // APPLICATION_DEVELOPMENT_SETTINGS action. The other branches map usb_tethering1,
                // usb_tethering2 and mobile_network, and any other name throws through rethrow.
                if (shortcutName.equals("usb_tethering1")) {
                    intent = new Intent("android.settings.WIRELESS_SETTINGS");
                } else if (shortcutName.equals("usb_tethering2")) {
                    intent = new Intent("android.intent.action.MAIN", (Uri)null);
                    // This branch targets a settings screen by explicit package and class name
                    // instead of by action.
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                } else if (shortcutName.equals("developer_options")) {
                    intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                } else {
                    if (!shortcutName.equals("mobile_network")) {
                        // rethrow throws the checked Exception itself, so onClick need not declare
                        // it; the outer throw only ends the branch.
                        throw rethrow(new Exception("Shortcut intent not found"));
                    }

                    intent = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
                }

                // If no activity handles the chosen settings action, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                activity.startActivity(intent);
            }
        });
        binding.imgDeveloperAddToHome.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Context context = MainActivity.this;

                // Creating the action only captures the id, label and icon; no shortcut is
                // published until the dialog's positive button is pressed.
                PinShortcutAction action = new PinShortcutAction(context, "developer_options", "Developer Options", R.mipmap.ic_developer);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle("Note:");
                builder.setMessage("If you deny the permission.\nYou have to clear the cache of app to make it work again.");
                String buttonText = context.getString(R.string.add_to_home);
                PinShortcutClickListener listener = new PinShortcutClickListener(action);
                // PinShortcutClickListener runs the action and then dismisses the dialog. No
                // negative button is set, so leaving the dialog without pinning means cancelling
                // it.
                builder.setPositiveButton(buttonText, listener);
                builder.create().show();
            }
        });
        binding.cardMobileNetworks.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Activity activity = MainActivity.this;
                // Same selection chain as the developer card, but the fixed name mobile_network
                // falls to the final else and opens NETWORK_OPERATOR_SETTINGS.
                String shortcutName = "mobile_network";
                Intent intent;
                if (shortcutName.equals("usb_tethering1")) {
                    intent = new Intent("android.settings.WIRELESS_SETTINGS");
                } else if (shortcutName.equals("usb_tethering2")) {
                    intent = new Intent("android.intent.action.MAIN", (Uri)null);
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                } else if (shortcutName.equals("developer_options")) {
                    intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                } else {
                    if (!shortcutName.equals("mobile_network")) {
                        throw rethrow(new Exception("Shortcut intent not found"));
                    }

                    intent = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
                }

                activity.startActivity(intent);
            }
        });
        binding.imgMobileNetworksAddToHome.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Context context = MainActivity.this;

                // Same dialog flow as the developer icon, pinning a shortcut with id
                // mobile_network and its own label and icon.
                PinShortcutAction action = new PinShortcutAction(context, "mobile_network", "Mobile Network", R.mipmap.ic_mobile_networks);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle("Note:");
                builder.setMessage("If you deny the permission.\nYou have to clear the cache of app to make it work again.");
                String buttonText = context.getString(R.string.add_to_home);
                PinShortcutClickListener listener = new PinShortcutClickListener(action);
                builder.setPositiveButton(buttonText, listener);
                builder.create().show();
            }
        });
        binding.btnShortcutRequest.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), RequestShortcutActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });
        binding.txtDeveloper.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Opens a fixed profile page in a custom tab through the same helper used for the
                // launch extra.
                MainActivity.this.openCustomTab("https://profile.example/in/developer/");
            }
        });

        // Open the link passed in the launch intent unless it is missing or blank
        Intent intent = getIntent();
        // getExtras returns null when the launch intent carries no extras, so both guards come
        // before url_link is read.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                boolean blank;
                // The labelled block sets blank to true for a null, empty or all-whitespace link.
                // For example, " \t" is blank, while " a" is not, because 'a' stops the scan with
                // blank false.
                check: {
                    String link = bundle.getString("url_link");
                    if (link != null) {
                        if (link.length() != 0) {
                            IntProgression indices = new IntRange(0, link.length() - 1);
                            Iterator iterator;
                            // IntRange is an Iterable but not a Collection, so this test always
                            // passes and the iterator walks indices 0 to length - 1.
                            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                                iterator = indices.iterator();

                                while (iterator.hasNext()) {
                                    int index = ((IntIterator) iterator).nextInt();
                                    char ch = link.charAt(index);
                                    // A char counts as blank if either test accepts it, so a
                                    // non-breaking space, which isWhitespace rejects but
                                    // isSpaceChar accepts, still counts as blank.
                                    if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                                        blank = false;
                                        break check;
                                    }
                                }
                            }

                            blank = true;
                            break check;
                        }
                    }

                    // Reached for a null or empty link.
                    blank = true;
                }

                if (!blank) {
                    // The extra is read again from the same bundle, so url is the same non-blank
                    // string that was checked.
                    String url = bundle.getString("url_link");
                    this.openCustomTab(url);
                }
            }
        }
    }

    /**
     * Builds a view intent that browsers supporting Custom Tabs show as a custom tab, because the
     * session extra is present even though its binder is null. The toolbar colour comes from
     * R.color.blue_light, and browsers that ignore these extras open url as a plain view.
     */
    public final void openCustomTab(String url) {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        // putExtras copies the bundle's entries into the intent, so the session key with its null
        // value ends up among the intent's extras.
        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                getApplicationContext().getColor(R.color.blue_light));
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        customTabsIntent.setData(Uri.parse(url));
        startActivity(customTabsIntent);
    }

    // Throws a checked exception from code that cannot declare it
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates unchanged and
        // the method never returns. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
