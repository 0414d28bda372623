/*
 * Declares the binding type for a layout built around a single RecyclerView, with static factories
 * tied to R.layout.u5. The three-argument and one-argument inflate overloads supply
 * DataBindingUtil's default component and pass through to inflateInternal. The bind overloads pass
 * through to ViewDataBinding.bind. The subclass supplies the RecyclerView through the protected
 * constructor, and the public field exposes it.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_list_selection.xml.
 */
public abstract class FragmentListSelectionBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; callers attach adapters and layout managers to it
   * directly.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount is 0 from the concrete subclass, because no field is observed.
   */
  protected FragmentListSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentListSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is used for layout params; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding is cast to this type, so R.layout.u5 must map to a subclass of this
    // class.
    return ViewDataBinding.<FragmentListSelectionBinding>inflateInternal(inflater, R.layout.u5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated view detached and without parent layout params.
    return ViewDataBinding.<FragmentListSelectionBinding>inflateInternal(inflater, R.layout.u5, null, false, component);
  }

  public static FragmentListSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an R.layout.u5 inflation, or the returned binding will not be of
    // this type.
    return (FragmentListSelectionBinding)bind(component, view, R.layout.u5);
  }
}
