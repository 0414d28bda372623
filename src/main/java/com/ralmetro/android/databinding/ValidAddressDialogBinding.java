/*
 * Declares the views of a valid-address dialog: a layout, four icon images, an included button
 * component, five text views and an image. It holds no bound variables. The constructor only keeps
 * the views that a subclass maps from the inflated layout and fills with fixed texts and styling.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ValidAddressDialogBinding extends ViewDataBinding {
  public final ConstraintLayout layout;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView helpIcon;

  public final AppCompatImageView infoIcon;

  /**
   * A nested binding for an included layout, so its text, colour and background are set through
   * its own setters rather than directly on a view.
   */
  public final ButtonComponentBinding buttonComponent;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView addressText;

  public final TextView hintText;

  public final TextView footerText;

  public final ImageView image;

  protected ValidAddressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, AppCompatImageView closeIcon, AppCompatImageView backIcon,
      AppCompatImageView helpIcon, AppCompatImageView infoIcon, ButtonComponentBinding buttonComponent,
      TextView titleText, TextView messageText, TextView addressText, TextView hintText,
      TextView footerText, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.helpIcon = helpIcon;
    this.infoIcon = infoIcon;
    this.buttonComponent = buttonComponent;
    this.titleText = titleText;
    this.messageText = messageText;
    this.addressText = addressText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.image = image;
  }
}
