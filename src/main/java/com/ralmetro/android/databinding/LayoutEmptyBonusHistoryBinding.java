/*
 * Declares the empty state of a bonus history list, with a single text view handle, and static
 * factories that inflate or bind that layout and cast the result to this type.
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
 * Binding for layout_empty_bonus_history.xml.
 */
public abstract class LayoutEmptyBonusHistoryBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass maps to slot 1.
   */
  @NonNull
  public final android.widget.TextView emptyText;

  protected LayoutEmptyBonusHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @NonNull
  public static LayoutEmptyBonusHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyBonusHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; the caller adds the view.
    return ViewDataBinding.<LayoutEmptyBonusHistoryBinding>inflateInternal(inflater, R.layout.ob, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyBonusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyBonusHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the layout is inflated unattached.
    return ViewDataBinding.<LayoutEmptyBonusHistoryBinding>inflateInternal(inflater, R.layout.ob, null, false, component);
  }

  public static LayoutEmptyBonusHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyBonusHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutEmptyBonusHistoryBinding)bind(component, view, R.layout.ob);
  }
}
