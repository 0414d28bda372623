/*
 * Declares the single TextView field of a list-item layout and static factories that either
 * inflate R.layout.cf or bind a view already inflated from it. Each non-deprecated overload only
 * supplies DataBindingUtil.getDefaultComponent() and defers to the deprecated overload, which
 * calls inflateInternal or the base bind.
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
 * Binding for selectable_bottom_sheet_list_item.xml.
 */
public abstract class SelectableBottomSheetListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  /**
   * textView is final and set once from the view that the concrete subclass found by id; no
   * variables are declared, so the binding only exposes views.
   */
  protected SelectableBottomSheetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static SelectableBottomSheetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableBottomSheetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is added
    // to it.
    return ViewDataBinding.<SelectableBottomSheetListItemBinding>inflateInternal(inflater, R.layout.cf, root, attachToRoot, component);
  }

  @NonNull
  public static SelectableBottomSheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableBottomSheetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectableBottomSheetListItemBinding>inflateInternal(inflater, R.layout.cf, null, false, component);
  }

  public static SelectableBottomSheetListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectableBottomSheetListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectableBottomSheetListItemBinding)bind(component, view, R.layout.cf);
  }
}
