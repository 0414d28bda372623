/*
 * Holds the single RecyclerView of one layout and offers static inflate helpers typed to this
 * binding. The recyclerView field is final and set once by the constructor, which
 * DialogWithdrawalSelectNetworkBindingImpl calls with the mapped view. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.V2.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public abstract class DialogWithdrawalSelectNetworkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogWithdrawalSelectNetworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogWithdrawalSelectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null, before delegating to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawalSelectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogWithdrawalSelectNetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.V2, root, attachToRoot, component);
  }
}
