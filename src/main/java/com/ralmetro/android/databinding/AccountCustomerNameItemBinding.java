/*
 * Declares the typed view handles for the account_customer_name_item layout and the static methods
 * that inflate it. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.account_customer_name_item. The returned object is the concrete binding the data
 * binding runtime maps to that layout, cast to this abstract type. Every view field is final and
 * is set once by the protected constructor, so a subclass must supply each view in that one call.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class AccountCustomerNameItemBinding extends ViewDataBinding {
  public final ImageView iconStart;

  public final ImageView iconAvatar;

  public final ImageView iconStatus;

  public final LinearLayout layoutProfileName;

  public final RelativeLayout parent;

  public final TextView name;

  public final RadiusTextView badgeText;

  public final TextView subtitle;

  public final TextView infoText;

  public final RadiusTextView actionButton;

  public final RadiusTextView secondaryButton;

  public final RadiusTextView closeButton;

  /**
   * Assigns the views in parameter order. The subclass decides which mapped slot feeds each
   * parameter, so reordering parameters of the same type would swap views without any compile
   * error. The three ImageViews and the four RadiusTextViews are examples of such same-type
   * parameters.
   */
  protected AccountCustomerNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconStart, ImageView iconAvatar, ImageView iconStatus,
      LinearLayout layoutProfileName, RelativeLayout parent, TextView name,
      RadiusTextView badgeText, TextView subtitle, TextView infoText,
      RadiusTextView actionButton, RadiusTextView secondaryButton, RadiusTextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconAvatar = iconAvatar;
    this.iconStatus = iconStatus;
    this.layoutProfileName = layoutProfileName;
    this.parent = parent;
    this.name = name;
    this.badgeText = badgeText;
    this.subtitle = subtitle;
    this.infoText = infoText;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
  }

  /**
   * Passes the process-wide default binding component. A caller that needs a specific component
   * must use the four-argument overload instead.
   */
  public static AccountCustomerNameItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the runtime maps R.layout.account_customer_name_item to a subclass of
   * this type.
   */
  public static AccountCustomerNameItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AccountCustomerNameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_customer_name_item, root, attachToRoot, component);
  }
}
