/*
 * Holds typed references to two recycler views and a shimmer layout, plus two nullable Boolean
 * slots: a loading flag and a trade-enabled flag. Each flag is written only through an abstract
 * setter, so the concrete subclass can record a dirty bit and notify listeners. Each is read back
 * through a plain getter. Instances come from the static inflate overloads or from bind on an
 * existing view. The overloads without a component supply DataBindingUtil's default component.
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

import com.ralmetro.android.R;

/**
 * Binding for fragment_instrument_details_trade.xml; its Impl subclass binds isLoading, isTradeEnabled onto the views.
 */
public abstract class FragmentInstrumentDetailsTradeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tradeList;

  /**
   * Boxed Boolean, so null stays separate from false. It is null until setIsLoading is called.
   */
  @Bindable
  protected java.lang.Boolean mIsLoading;

  /**
   * Boxed like the loading flag, so null means never set rather than false.
   */
  @Bindable
  protected java.lang.Boolean mIsTradeEnabled;

  /**
   * The shimmer layout and both lists are in the layout's id map, so their fields are filled from
   * mapped slots rather than looked up later.
   */
  protected FragmentInstrumentDetailsTradeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.facebook.shimmer.ShimmerFrameLayout layoutShimmer, androidx.recyclerview.widget.RecyclerView tradeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.layoutShimmer = layoutShimmer;
    this.tradeList = tradeList;
  }

  /**
   * The subclass implementation stores the value, marks it dirty and schedules a rebind. It
   * accepts null.
   */
  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  @Nullable
  public java.lang.Boolean getIsLoading() {
    // Returns the last value given to setIsLoading, or null.
    return mIsLoading;
  }

  /**
   * Same contract as setIsLoading, but for the trade-enabled flag and its own dirty bit.
   */
  public abstract void setIsTradeEnabled(@Nullable java.lang.Boolean isTradeEnabled);

  @Nullable
  public java.lang.Boolean getIsTradeEnabled() {
    return mIsTradeEnabled;
  }

  @NonNull
  public static FragmentInstrumentDetailsTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentDetailsTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the tree is added to root. Otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentInstrumentDetailsTradeBinding>inflateInternal(inflater, R.layout.o5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstrumentDetailsTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentDetailsTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentInstrumentDetailsTradeBinding>inflateInternal(inflater, R.layout.o5, null, false, component);
  }

  public static FragmentInstrumentDetailsTradeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstrumentDetailsTradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstrumentDetailsTradeBinding)bind(component, view, R.layout.o5);
  }
}
