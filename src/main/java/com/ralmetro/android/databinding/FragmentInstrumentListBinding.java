/*
 * Exposes a single recycler view from its layout and one bindable slot for a list view model. The
 * slot is written through the abstract setInstrumentListViewModel, which the concrete subclass
 * implements to mark itself dirty and notify listeners, and read with a plain getter. Bindings are
 * created by inflating the layout or by wrapping an existing view with bind. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, which name the
 * layout resource.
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
 * Binding for fragment_instrument_list.xml; its Impl subclass binds instrumentListViewModel onto the views.
 */
public abstract class FragmentInstrumentListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Marked bindable, so notifyPropertyChanged with its id reaches property listeners. It is null
   * until set.
   */
  @Bindable
  protected ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListViewModel mInstrumentListViewModel;

  /**
   * The recycler view comes already mapped from the layout, and the local field count is passed to
   * the base class unchanged.
   */
  protected FragmentInstrumentListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass implementation must also set a dirty bit and schedule a rebind. It accepts null.
   */
  public abstract void setInstrumentListViewModel(@Nullable ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListViewModel instrumentListViewModel);

  @Nullable
  public ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListViewModel getInstrumentListViewModel() {
    // Returns the last value given to the setter, or null if it was never called.
    return mInstrumentListViewModel;
  }

  @NonNull
  public static FragmentInstrumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<FragmentInstrumentListBinding>inflateInternal(inflater, R.layout.p5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstrumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstrumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentInstrumentListBinding>inflateInternal(inflater, R.layout.p5, null, false, component);
  }

  public static FragmentInstrumentListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstrumentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstrumentListBinding)bind(component, view, R.layout.p5);
  }
}
