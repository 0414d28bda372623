/*
 * Base binding for the account row layout R.layout.gj. It exposes the rowView child and a bindable
 * item variable, and leaves it to a subclass to decide how item reaches the views. The static
 * inflate and bind overloads forward to ViewDataBinding helpers. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and the variants that take a component are
 * deprecated. inflate builds a new hierarchy, while bind attaches to a view that has already been
 * inflated.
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
 * Binding for withdrawal2_account_item.xml; its Impl subclass binds item onto the views.
 */
public abstract class Withdrawal2AccountItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View rowView;

  /**
   * Held as Object. The subclass casts it to its row model while binding, so a value of the wrong
   * type fails only when binding runs.
   */
  @Bindable
  protected java.lang.Object mItem;

  protected Withdrawal2AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View rowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowView = rowView;
  }

  /**
   * getItem returns whatever the implementation stores in mItem here.
   */
  public abstract void setItem(@Nullable java.lang.Object item);

  @Nullable
  public java.lang.Object getItem() {
    return mItem;
  }

  @NonNull
  public static Withdrawal2AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Chooses the default component so that callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null it supplies layout params. The new row is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<Withdrawal2AccountItemBinding>inflateInternal(inflater, R.layout.gj, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the row comes back detached and the XML root's layout
    // attributes are not applied until a parent adds it.
    return ViewDataBinding.<Withdrawal2AccountItemBinding>inflateInternal(inflater, R.layout.gj, null, false, component);
  }

  public static Withdrawal2AccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2AccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an R.layout.gj hierarchy.
    return (Withdrawal2AccountItemBinding)bind(component, view, R.layout.gj);
  }
}
