/*
 * Holds typed references to five views (two buttons, two text views and an image), which a
 * subclass supplies from its mapped views. The constructor passes the component, root and local
 * field count to ViewDataBinding and stores each view as given.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentResultBinding extends ViewDataBinding {
  public final Button button;

  public final MaterialTextView titleText;

  public final Button secondaryButton;

  public final ImageView iconImage;

  public final MaterialTextView subtitleText;

  /**
   * Parameter order fixes which mapped view lands in which field, so callers must pass them in
   * this order.
   */
  protected FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, MaterialTextView titleText, Button secondaryButton, ImageView iconImage,
      MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }
}
