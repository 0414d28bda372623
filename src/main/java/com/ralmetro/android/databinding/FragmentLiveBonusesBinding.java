/*
 * Declares the binding type for a layout with a bonus list, an included empty-state component, an
 * included progress component and a subtitle text view. Two of its members are child bindings of
 * included layouts, not plain views, and their views are reached through them. Every inflate and
 * bind overload resolves to R.layout.v5 through ViewDataBinding, and the shorter forms supply
 * DataBindingUtil's default component.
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
 * Binding for fragment_live_bonuses.xml.
 */
public abstract class FragmentLiveBonusesBinding extends ViewDataBinding {
  /**
   * Binding of the included bonuses_empty_component layout; the subclass observes it as local
   * field 0.
   */
  @NonNull
  public final BonusesEmptyComponentBinding bonusesEmptyComponent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bonusesList;

  /**
   * The subclass takes this view from inside the empty component's root, so it belongs to that
   * included layout, not to this layout's own hierarchy.
   */
  @NonNull
  public final android.widget.TextView emptySubtitle;

  /**
   * Binding of the included progress_component layout; the subclass observes it as local field 1.
   */
  @NonNull
  public final ProgressComponentBinding progressComponent;

  /**
   * The subclass passes 2 as _localFieldCount, one for each included binding.
   */
  protected FragmentLiveBonusesBinding(Object _bindingComponent, View _root, int _localFieldCount, BonusesEmptyComponentBinding bonusesEmptyComponent, androidx.recyclerview.widget.RecyclerView bonusesList, android.widget.TextView emptySubtitle, ProgressComponentBinding progressComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusesEmptyComponent = bonusesEmptyComponent;
    this.bonusesList = bonusesList;
    this.emptySubtitle = emptySubtitle;
    this.progressComponent = progressComponent;
  }

  @NonNull
  public static FragmentLiveBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBonusesBinding>inflateInternal(inflater, R.layout.v5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentLiveBonusesBinding>inflateInternal(inflater, R.layout.v5, null, false, component);
  }

  public static FragmentLiveBonusesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBonusesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an R.layout.v5 inflation.
    return (FragmentLiveBonusesBinding)bind(component, view, R.layout.v5);
  }
}
