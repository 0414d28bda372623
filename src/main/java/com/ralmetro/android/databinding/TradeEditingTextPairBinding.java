/*
 * Exposes the views of a text-pair row (a LinearLayout, two TextViews and an ImageView) plus one
 * bindable Integer, backgroundRes. Callers set that value through the abstract setter, which the
 * concrete subclass implements, and read it back with getBackgroundRes. The static inflate
 * overloads create the tree from R.layout.ni, and the bind overloads wrap an existing one; those
 * without a component forward with DataBindingUtil's default component.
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
 * Binding for trade_editing_text_pair.xml; its Impl subclass binds backgroundRes onto the views.
 */
public abstract class TradeEditingTextPairBinding extends ViewDataBinding {
  /**
   * The subclass constructor passes in all four views in the order layout, first text, second
   * text, icon.
   */
  @NonNull
  public final android.widget.LinearLayout questionMarkLayout;

  @NonNull
  public final android.widget.TextView firstText;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.ImageView icon;

  @Bindable
  protected java.lang.Integer mBackgroundRes;

  protected TradeEditingTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout questionMarkLayout, android.widget.TextView firstText, android.widget.TextView secondText, android.widget.ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionMarkLayout = questionMarkLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
  }

  /**
   * The concrete subclass implements this. It stores the value, raises a property change for
   * BR.backgroundRes and schedules a rebind.
   */
  public abstract void setBackgroundRes(@Nullable java.lang.Integer backgroundRes);

  @Nullable
  public java.lang.Integer getBackgroundRes() {
    // Returns the last value passed to setBackgroundRes, or null if none was set.
    return mBackgroundRes;
  }

  @NonNull
  public static TradeEditingTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only provides
    // layout params.
    return ViewDataBinding.<TradeEditingTextPairBinding>inflateInternal(inflater, R.layout.ni, root, attachToRoot, component);
  }

  @NonNull
  public static TradeEditingTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout params.
    return ViewDataBinding.<TradeEditingTextPairBinding>inflateInternal(inflater, R.layout.ni, null, false, component);
  }

  public static TradeEditingTextPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeEditingTextPairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.ni.
    return (TradeEditingTextPairBinding)bind(component, view, R.layout.ni);
  }
}
