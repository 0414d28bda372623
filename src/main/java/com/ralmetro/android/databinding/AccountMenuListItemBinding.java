/*
 * Declares the view handles and the item variable for the account_menu_list_item layout. The
 * layout embeds a button layout whose own binding is exposed as buttonFixed. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal and cast the result to this
 * type. A concrete subclass stores the AccountMenuItem through setItem and turns it into view
 * state on its binding passes.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem;

public abstract class AccountMenuListItemBinding extends ViewDataBinding {
  /**
   * Holds the last item passed to setItem. It may be null, and the subclass then falls back to
   * default values.
   */
  protected AccountMenuItem mItem;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final MaterialTextView titleText;

  public final CheckBox selectCheckBox;

  public final ImageView arrowIcon;

  public final TextView subtitleText;

  /**
   * Holds the binding of the included button layout, not a plain view. Its state is driven through
   * that binding's own setters.
   */
  public final ButtonFixedComponentBinding buttonFixed;

  public final ConstraintLayout contentLayout;

  public final MaterialTextView badgeText;

  protected AccountMenuListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, MaterialTextView titleText,
      CheckBox selectCheckBox, ImageView arrowIcon, TextView subtitleText,
      ButtonFixedComponentBinding buttonFixed, ConstraintLayout contentLayout,
      MaterialTextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.selectCheckBox = selectCheckBox;
    this.arrowIcon = arrowIcon;
    this.subtitleText = subtitleText;
    this.buttonFixed = buttonFixed;
    this.contentLayout = contentLayout;
    this.badgeText = badgeText;
  }

  public static AccountMenuListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountMenuListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AccountMenuListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_menu_list_item, root, attachToRoot, component);
  }

  /**
   * Implementations must store the item and schedule a rebind, because the views only change on
   * the next binding pass.
   */
  public abstract void setItem(AccountMenuItem item);

    /**
     * Returns the stored item as it is, even if it is null or has not been applied to the views
     * yet.
     */
    public AccountMenuItem getItem() {
        return mItem;
    }
}
