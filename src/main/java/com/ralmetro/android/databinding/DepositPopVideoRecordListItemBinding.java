/*
 * Base binding for a list row with a root ConstraintLayout and one title text, plus a
 * CreditViewModel variable. It holds the two views and offers inflate methods that build the
 * concrete binding from the row layout. The three-argument inflate supplies the default binding
 * component and delegates to the four-argument one.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel;

public abstract class DepositPopVideoRecordListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last value stored by the implementation's setter, which may be null.
   */
  protected CreditViewModel creditViewModel;

  protected DepositPopVideoRecordListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static DepositPopVideoRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DepositPopVideoRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the row is added to root immediately or root
    // only supplies its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.W1, root, attachToRoot, component);
  }
}
