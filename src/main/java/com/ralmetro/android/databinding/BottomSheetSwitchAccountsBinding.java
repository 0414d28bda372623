/*
 * Exposes the account list and title of a switch-accounts bottom sheet. It also holds an enabled
 * value that subclasses set through setEnabled and callers read through getEnabled.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetSwitchAccountsBinding extends ViewDataBinding {
  public final RecyclerView accountsList;

  public final TextView titleText;

  /**
   * Null until a subclass stores a value through setEnabled.
   */
  protected Boolean mEnabled;

  protected BottomSheetSwitchAccountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accountsList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsList = accountsList;
    this.titleText = titleText;
  }

  public abstract void setEnabled(Boolean enabled);

    public Boolean getEnabled() {
        return mEnabled;
    }
}
