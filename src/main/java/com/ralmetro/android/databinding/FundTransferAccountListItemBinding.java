/*
 * Declares the binding type for a list row with two MaterialTextView references, title and
 * subtitle, and a stored AccountItem. It has no inflate helpers. The subclass implements
 * setAccountItem to store the item and schedule the text update.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.myaccounts.common.adapter.AccountItem;

public abstract class FundTransferAccountListItemBinding extends ViewDataBinding {
  @Bindable
  protected AccountItem mItem;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  protected FundTransferAccountListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView title, MaterialTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setAccountItem(@Nullable AccountItem item);
}
