/*
 * Stores a root LinearLayout, a MaterialButton and a TypeWriter view as final fields; construction
 * copies the references and checks nothing, so nulls pass through.
 */
package com.velrivex.easyshortcuts.binding;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.velrivex.easyshortcuts.views.TypeWriter;

public final class ShortcutsAdBinding {
  public final MaterialButton button;

  public final TypeWriter typeWriter;

  public final LinearLayout rootView;

  public ShortcutsAdBinding(LinearLayout rootView, MaterialButton button,
      TypeWriter typeWriter) {
    this.rootView = rootView;
    this.button = button;
    this.typeWriter = typeWriter;
  }

}
