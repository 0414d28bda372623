/*
 * Declares the binding type for layout R.layout.P7, holding the view-model variable and a single
 * RecyclerView reference. The three-argument inflate supplies DataBindingUtil's default component
 * and delegates to the four-argument form. That form inflates the layout through inflateInternal
 * and returns the matching binding.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public abstract class FragmentWithdrawSelectAccountDialogBinding extends ViewDataBinding {
  @Bindable
  protected PaymentCommonDialogViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the RecyclerView already found by the subclass; the field is final and set only here.
   */
  protected FragmentWithdrawSelectAccountDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentWithdrawSelectAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithdrawSelectAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.P7, root, attachToRoot, component);
  }
}
