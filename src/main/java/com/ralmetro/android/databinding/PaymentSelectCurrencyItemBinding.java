/*
 * Abstract base binding for a currency choice row. It exposes two icons, the root ConstraintLayout
 * and a name TextView, and holds the CurrencyItem variable. Subclasses must implement setItem,
 * while getItem reads the stored item back. The static inflate methods create the binding from the
 * payment_select_currency_item layout.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.CurrencyItem;

public abstract class PaymentSelectCurrencyItemBinding extends ViewDataBinding {
  public final AppCompatImageView endIcon;

  public final AppCompatImageView startIcon;

  public final ConstraintLayout rootLayout;

  public final TextView nameText;

  /**
   * Written by the subclass's setItem and read back through getItem; null until an item is set.
   */
  protected CurrencyItem mItem;

  protected PaymentSelectCurrencyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView endIcon, AppCompatImageView startIcon,
      ConstraintLayout rootLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }

  /**
   * Implementations store the item and schedule the views to be refreshed from it.
   */
  public abstract void setItem(CurrencyItem item);

  public static PaymentSelectCurrencyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PaymentSelectCurrencyItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding created for the inflated layout; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.payment_select_currency_item, root, attachToRoot, component);
  }

    public CurrencyItem getItem() {
        return mItem;
    }
}
