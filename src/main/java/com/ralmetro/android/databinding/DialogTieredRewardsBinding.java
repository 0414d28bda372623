/*
 * Exposes the close icon and the tiers list of a dialog layout as final fields and provides the
 * ways to create the binding. The inflate overloads build a new view tree from the layout, and the
 * bind overloads wrap a view that already exists. The short overloads supply DataBindingUtil's
 * default component to the deprecated long forms. Both fields are filled once by the constructor
 * and never reassigned.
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
 * Binding for dialog_tiered_rewards.xml.
 */
public abstract class DialogTieredRewardsBinding extends ViewDataBinding {
  /**
   * Holds the ImageView that the subclass passes in. It is non-null after construction.
   */
  @NonNull
  public final android.widget.ImageView closeIcon;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, so the caller must supply
   * both.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tiersList;

  /**
   * The arguments follow the order of the id table in the implementation: the icon in slot 1, then
   * the list in slot 2.
   */
  protected DialogTieredRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeIcon, androidx.recyclerview.widget.RecyclerView tiersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.tiersList = tiersList;
  }

  @NonNull
  public static DialogTieredRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTieredRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout is added to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogTieredRewardsBinding>inflateInternal(inflater, R.layout.R2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTieredRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTieredRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<DialogTieredRewardsBinding>inflateInternal(inflater, R.layout.R2, null, false, component);
  }

  public static DialogTieredRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTieredRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, so the view should have been inflated from this layout.
    return (DialogTieredRewardsBinding)bind(component, view, R.layout.R2);
  }
}
