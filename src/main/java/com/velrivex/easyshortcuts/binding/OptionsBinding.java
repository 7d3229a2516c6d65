/*
 * Groups a ScrollView root with two cards and two icons. It only stores the references it is given
 * and does no lookup or null check itself.
 */
package com.velrivex.easyshortcuts.binding;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public final class OptionsBinding {
  public final CircularRevealCardView firstCard;

  public final CircularRevealCardView secondCard;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ScrollView rootView;

  /**
   * The two cards share a type, as do the two icons, so swapped arguments go unnoticed.
   */
  public OptionsBinding(ScrollView rootView,
      CircularRevealCardView firstCard, CircularRevealCardView secondCard,
      ImageView firstIcon, ImageView secondIcon) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

}
