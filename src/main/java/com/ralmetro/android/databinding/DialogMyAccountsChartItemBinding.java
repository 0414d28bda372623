/*
 * Gives typed access to dialog_my_accounts_chart_item.xml. It holds four TextViews (title, value,
 * subtitle, status), a RadiusTextView badge and a divider View as final fields. The public
 * factories supply DataBindingUtil.getDefaultComponent() and forward to deprecated overloads.
 * Those overloads inflate or bind with R.layout.H2. The four TextViews share one type, so a change
 * in the order of constructor arguments would compile yet fill the wrong fields. The subclass
 * passes them as title, value, subtitle, status, badge, divider.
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
 * Binding for dialog_my_accounts_chart_item.xml.
 */
public abstract class DialogMyAccountsChartItemBinding extends ViewDataBinding {
  /**
   * First of four TextView fields; only its position in the constructor ties it to its id.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView valueText;

  /**
   * Same type as titleText and valueText, so the argument order alone keeps them apart.
   */
  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView statusText;

  /**
   * A RadiusTextView from the com.aries library, cast from slot 5.
   */
  @NonNull
  public final com.aries.ui.view.radius.RadiusTextView badgeText;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View dividerView;

  /**
   * Parameter order must match the slot order the subclass casts from.
   */
  protected DialogMyAccountsChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView valueText, android.widget.TextView subtitleText, android.widget.TextView statusText, com.aries.ui.view.radius.RadiusTextView badgeText, android.view.View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.badgeText = badgeText;
    this.dividerView = dividerView;
  }

  /**
   * attachToRoot decides whether the tree is added to root or root only supplies layout params.
   */
  @NonNull
  public static DialogMyAccountsChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component to inflateInternal with R.layout.H2.
   */
  @NonNull
  @Deprecated
  public static DialogMyAccountsChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyAccountsChartItemBinding>inflateInternal(inflater, R.layout.H2, root, attachToRoot, component);
  }

  /**
   * No parent, so the root has no container layout params until added.
   */
  @NonNull
  public static DialogMyAccountsChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyAccountsChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMyAccountsChartItemBinding>inflateInternal(inflater, R.layout.H2, null, false, component);
  }

  /**
   * The view must come from R.layout.H2, because the result is cast to this type.
   */
  public static DialogMyAccountsChartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyAccountsChartItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMyAccountsChartItemBinding)bind(component, view, R.layout.H2);
  }
}
