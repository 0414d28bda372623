/*
 * Declares the typed handle for layout R.layout.I3, exposing a RecyclerView and a Button found by
 * id plus the ToolbarSectionBinding of an included layout. It has no bindable variables. The
 * inflate and bind overloads pass R.layout.I3 to the data binding library, which constructs the
 * concrete subclass and fills the three fields. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

/**
 * Binding for fragment_account_statement.xml.
 */
public abstract class FragmentAccountStatementBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Button button;

  /**
   * Binding of the included layout, through which its views are reached.
   */
  public final ToolbarSectionBinding toolbarSection;

  /**
   * The three views are supplied by the subclass from the array that mapBindings filled, and they
   * stay fixed afterwards.
   */
  protected FragmentAccountStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Button button, ToolbarSectionBinding toolbarSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.button = button;
    this.toolbarSection = toolbarSection;
  }

  @NonNull
  public static FragmentAccountStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountStatementBinding>inflateInternal(inflater, R.layout.I3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no layout parameters until the caller adds it to
    // one.
    return ViewDataBinding.<FragmentAccountStatementBinding>inflateInternal(inflater, R.layout.I3, null, false, component);
  }

  public static FragmentAccountStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from R.layout.I3, so the view is expected to have been
    // inflated from that layout.
    return (FragmentAccountStatementBinding)bind(component, view, R.layout.I3);
  }
}
