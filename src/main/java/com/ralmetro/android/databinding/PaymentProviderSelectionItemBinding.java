/*
 * Abstract base binding for a payment provider row. It holds public references to two icons, the
 * root ConstraintLayout, three text views and a LinearLayout container, plus the MethodItem that
 * subclasses store. The static inflate methods inflate the payment_provider_selection_item layout
 * through ViewDataBinding; the three-argument form uses the default DataBindingUtil component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.MethodItem;

public abstract class PaymentProviderSelectionItemBinding extends ViewDataBinding {
  public final AppCompatImageView endIcon;

  public final AppCompatImageView startIcon;

  public final ConstraintLayout rootLayout;

  public final TextView nameText;

  public final TextView descriptionText;

  public final TextView valueText;

  public final LinearLayout container;

  /**
   * Protected so the subclass can assign it when the item variable is set; this class declares no
   * getter for it.
   */
  protected MethodItem mItem;

  /**
   * The subclass resolves and casts every view before calling this, and _localFieldCount tells the
   * base class how many observed fields to reserve.
   */
  protected PaymentProviderSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView endIcon, AppCompatImageView startIcon,
      ConstraintLayout rootLayout, TextView nameText, TextView descriptionText, TextView valueText,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
    this.container = container;
  }

  public static PaymentProviderSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component set as DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PaymentProviderSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot follows the LayoutInflater meaning: when true the inflated view is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.payment_provider_selection_item, root, attachToRoot, component);
  }
}
