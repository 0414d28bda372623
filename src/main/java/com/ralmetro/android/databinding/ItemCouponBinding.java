/*
 * Holds typed references to the layouts, images and text views of the coupon item and inflates
 * R.layout.item_coupon through the data binding runtime. A subclass locates the views and passes
 * them to the protected constructor, which stores each one in a final field. Both inflate
 * overloads end in inflateInternal, and the three-argument form supplies DataBindingUtil's default
 * component. The last four views are declared with fully qualified widget names and marked
 * @NonNull, unlike the others.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.ralmetro.android.R;

public abstract class ItemCouponBinding extends ViewDataBinding {
  public final AppCompatImageView arrowIcon;

  public final AppCompatImageView badgeIcon;

  public final RadiusFrameLayout cardFrame;

  public final TextView codeText;

  public final ConstraintLayout contentLayout;

  public final TextView discountText;

  public final ImageView iconImage;

  public final AppCompatImageView closeIcon;

  public final TextView priceText;

  public final TextView expiryText;

  public final ImageView logoImage;

  public final ConstraintLayout headerLayout;

  public final LinearLayout infoLayout;

  public final TextView actionText;

  public final ConstraintLayout footerLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final android.widget.TextView endTimeText;
  @NonNull
  public final android.widget.TextView statusText;
  @NonNull
  public final android.widget.ImageView loadingIcon;
  /**
   * The parameter order differs from the field order. A subclass must pass views in this exact
   * sequence: content, header, info, icon, arrow, badge, close, logo, footer, action, discount,
   * expiry, subtitle, title, card frame, code, price, then name, end time, status and loading
   * icon.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout, LinearLayout infoLayout,
      ImageView iconImage, AppCompatImageView arrowIcon, AppCompatImageView badgeIcon,
      AppCompatImageView closeIcon, ImageView logoImage, ConstraintLayout footerLayout,
      TextView actionText, TextView discountText, TextView expiryText,
      TextView subtitleText, TextView titleText, RadiusFrameLayout cardFrame,
      TextView codeText, TextView priceText, android.widget.TextView nameText, android.widget.TextView endTimeText, android.widget.TextView statusText, android.widget.ImageView loadingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.endTimeText = endTimeText;
    this.statusText = statusText;
    this.loadingIcon = loadingIcon;
    this.arrowIcon = arrowIcon;
    this.badgeIcon = badgeIcon;
    this.cardFrame = cardFrame;
    this.codeText = codeText;
    this.contentLayout = contentLayout;
    this.discountText = discountText;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.priceText = priceText;
    this.expiryText = expiryText;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.actionText = actionText;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * attachToRoot follows LayoutInflater's rule: when it is true, the inflated view is added to
   * root.
   */
  public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _component) {
    // The runtime chooses the concrete class for R.layout.item_coupon, so this cast fails if that
    // layout is bound to a different type.
    return (ItemCouponBinding)inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, _component);
  }
}
