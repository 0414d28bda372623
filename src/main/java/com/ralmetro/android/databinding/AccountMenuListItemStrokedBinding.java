/*
 * Declares the view handles and the item variable for the account_menu_list_item_stroked layout.
 * The layout contains an included button whose binding is exposed as buttonFixed. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal and cast the result to this
 * type. The concrete subclass stores the AccountMenuItem in setItem and applies it on its binding
 * passes.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem;

public abstract class AccountMenuListItemStrokedBinding extends ViewDataBinding {
  /**
   * The item most recently given to setItem. It may be null, in which case the subclass applies
   * default values.
   */
  protected AccountMenuItem mItem;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final MaterialTextView titleText;

  public final CheckBox selectCheckBox;

  public final ImageView arrowIcon;

  /**
   * The binding of the included button layout, driven through that binding's setters rather than
   * as a plain view.
   */
  public final ButtonFixedComponentBinding buttonFixed;

  /**
   * Unlike the non-stroked row, the content container here is a LinearLayout.
   */
  public final LinearLayout contentLayout;

  public final MaterialTextView badgeText;

  protected AccountMenuListItemStrokedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconLeft, ImageView iconRight,
      MaterialTextView titleText, CheckBox selectCheckBox, ImageView arrowIcon,
      ButtonFixedComponentBinding buttonFixed, LinearLayout contentLayout,
      MaterialTextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.selectCheckBox = selectCheckBox;
    this.arrowIcon = arrowIcon;
    this.buttonFixed = buttonFixed;
    this.contentLayout = contentLayout;
    this.badgeText = badgeText;
  }

  public static AccountMenuListItemStrokedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountMenuListItemStrokedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AccountMenuListItemStrokedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_menu_list_item_stroked, root, attachToRoot, component);
  }

  /**
   * Implementations store the item and schedule a rebind instead of updating the views at once.
   */
  public abstract void setItem(AccountMenuItem item);

    public AccountMenuItem getItem() {
        return mItem;
    }
}
