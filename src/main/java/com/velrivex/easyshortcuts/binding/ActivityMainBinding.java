/*
 * Holds the activity_main views once MainActivity has found each of them, so the fields are
 * non-null when it is built that way. rootView is the inflated layout root that MainActivity
 * passes to setContentView. The class performs no lookups or checks of its own and only keeps the
 * references it receives.
 */
package com.velrivex.easyshortcuts.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public final class ActivityMainBinding {
  public final MaterialButton btnShortcutRequest;

  public final CircularRevealCardView cardDeveloperOption;

  public final CircularRevealCardView cardMobileNetworks;

  public final CircularRevealCardView cardUsbTethering;

  public final ImageView imgDeveloperAddToHome;

  public final ImageView imgMobileNetworksAddToHome;

  public final TextView txtDeveloper;

  public final LinearLayout rootView;

  /**
   * Argument order must match the call in MainActivity: root, button, three cards, two icons, then
   * the text views and layouts. The same-typed cards or images can be swapped without any type
   * error.
   */
  public ActivityMainBinding(LinearLayout rootView,
      MaterialButton btnShortcutRequest, CircularRevealCardView cardDeveloperOption,
      CircularRevealCardView cardMobileNetworks,
      CircularRevealCardView cardUsbTethering, ImageView imgDeveloperAddToHome,
      ImageView imgMobileNetworksAddToHome, TextView txtDeveloper,
      LinearLayout txtDeveloperOption, LinearLayout txtMobileNetworks,
      TextView txtUsbTethering) {
    this.rootView = rootView;
    this.btnShortcutRequest = btnShortcutRequest;
    this.cardDeveloperOption = cardDeveloperOption;
    this.cardMobileNetworks = cardMobileNetworks;
    this.cardUsbTethering = cardUsbTethering;
    this.imgDeveloperAddToHome = imgDeveloperAddToHome;
    this.imgMobileNetworksAddToHome = imgMobileNetworksAddToHome;
    this.txtDeveloper = txtDeveloper;
  }

}
