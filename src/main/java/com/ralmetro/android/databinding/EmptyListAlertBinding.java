/*
 * Holds the message, icon, title and subtitle views of an empty-list alert, plus a nullable
 * Boolean visible value that subclasses bind. The value is written by the subclass's setVisible;
 * no getter is declared in this class.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.google.android.material.textview.MaterialTextView;

public abstract class EmptyListAlertBinding extends ViewDataBinding {
  public final RadiusTextView messageText;

  public final ImageView alertIcon;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  /**
   * May be null; the subclass unboxes null to false before applying visibility.
   */
  protected Boolean visible;

  protected EmptyListAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView messageText, ImageView alertIcon, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.alertIcon = alertIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
