/*
 * Declares the binding type for a row layout, holding six view references: two TextViews, an
 * ImageView, two MaterialTextViews and the LinearLayout container. It has no variables and no
 * inflate helpers. The subclass locates the views and passes them to the constructor, which
 * assigns each final field once.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class HistoryDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final LinearLayout container;

  protected HistoryDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView subtitle, ImageView icon, MaterialTextView primaryText,
      MaterialTextView secondaryText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.subtitle = subtitle;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
  }
}
