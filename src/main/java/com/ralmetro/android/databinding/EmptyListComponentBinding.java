/*
 * Holds the title, subtitle, icon and loading action button of an empty-list component, along with
 * a nullable Boolean visible value. Subclasses implement setVisible, and getVisible returns
 * whatever they store. The views are exposed as final fields for callers to fill and wire up.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;

public abstract class EmptyListComponentBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public final MaskLoadingButton actionButton;

  public final ImageView icon;

  public final MaterialTextView subtitleText;

  protected Boolean visible;

  protected EmptyListComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaskLoadingButton actionButton, ImageView icon,
      MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  /**
   * getVisible only reflects the new value if the implementation assigns the argument to visible.
   */
  public abstract void setVisible(Boolean visible);

    public Boolean getVisible() {
        return visible;
    }
}
