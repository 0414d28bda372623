/*
 * Abstract data-binding base for an account info row: an icon, a title, a subtitle and their
 * ConstraintLayout container, plus the AccountInfoItem they show. Instances come from inflate,
 * which passes layout R.layout.e and the chosen binding component to
 * ViewDataBinding.inflateInternal. A concrete subclass implements setItem and writes the item into
 * the views.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.adapter.AccountInfoItem;

public abstract class AccountInfoItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  /**
   * Last item given to setItem and returned by getItem; null until setItem runs.
   */
  protected AccountInfoItem mItem;

  public final ConstraintLayout itemLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  protected AccountInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText,
      ConstraintLayout itemLayout, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(AccountInfoItem item);

  /**
   * Uses the library's default binding component when the caller has none.
   */
  public static AccountInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AccountInfoItemBinding>inflateInternal(inflater, R.layout.e, root, attachToRoot, component);
  }

    public AccountInfoItem getItem() {
        return mItem;
    }
}
