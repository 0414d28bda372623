/*
 * Typed handle for layout R.layout.k1 that exposes its five text views as final fields, together
 * with one nullable Boolean variable, achieved. The concrete subclass looks up the views and hands
 * them to the protected constructor. It also implements setAchieved, while getAchieved reads the
 * stored value back. Every inflate and bind overload resolves to the same layout id, and the
 * component defaults to DataBindingUtil.getDefaultComponent().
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
 * Binding for completed_bonus_item.xml.
 */
public abstract class CompletedBonusItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView primaryText;

  @NonNull
  public final android.widget.TextView secondaryText;

  @NonNull
  public final android.widget.TextView tertiaryText;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.TextView statusText;

  @Bindable
  protected Boolean mAchieved;

  /**
   * The views arrive already resolved by the subclass, in the order primary, secondary, tertiary,
   * date, status.
   */
  protected CompletedBonusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView primaryText, android.widget.TextView secondaryText, android.widget.TextView tertiaryText, android.widget.TextView dateText, android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  /**
   * The subclass stores the value in mAchieved and fires the BR.achieved change.
   */
  public abstract void setAchieved(@Nullable Boolean achieved);

  @Nullable
  public Boolean getAchieved() {
    return mAchieved;
  }

  @NonNull
  public static CompletedBonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompletedBonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params for the
    // new view.
    return ViewDataBinding.<CompletedBonusItemBinding>inflateInternal(inflater, R.layout.k1, root, attachToRoot, component);
  }

  @NonNull
  public static CompletedBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompletedBonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout params.
    return ViewDataBinding.<CompletedBonusItemBinding>inflateInternal(inflater, R.layout.k1, null, false, component);
  }

  public static CompletedBonusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompletedBonusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.k1 inflation for the lookup to yield this type.
    return (CompletedBonusItemBinding)bind(component, view, R.layout.k1);
  }
}
