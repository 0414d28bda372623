/*
 * Holds an icon and a title text view for one row of a list, plus static factories that inflate
 * its layout. inflate supplies the default binding component and delegates to
 * inflateWithComponent, which inflates through the base class with the given parent and attach
 * flag.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemAddPaymentMethodListBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleText;

  protected ItemAddPaymentMethodListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
  }

  public static ItemAddPaymentMethodListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set through DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddPaymentMethodListBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the returned root is not added to root, and the caller must attach
    // it.
    return ViewDataBinding.<ItemAddPaymentMethodListBinding>inflateInternal(inflater, R.layout.H9, root, attachToRoot, component);
  }
}
