/*
 * Declares the typed handle for one layout: a message TextView and two included button bindings,
 * plus static factories that either inflate the layout or bind a view already inflated from it.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * sibling. The siblings hand the layout id R.layout.y5 to ViewDataBinding, which creates the
 * concrete subclass. The class is abstract, so callers get instances only through these factories.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_low_margin.xml.
 */
public abstract class FragmentLowMarginBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  /**
   * Both buttons are bindings of included layouts rather than plain views, so their inner views
   * and state are reached through these objects.
   */
  @NonNull
  public final ButtonComponentBinding primaryButton;

  @NonNull
  public final ButtonComponentBinding secondaryButton;

  /**
   * Only subclasses call this, passing views already resolved from the layout; _localFieldCount is
   * the number of observable slots the subclass tracks.
   */
  protected FragmentLowMarginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, ButtonComponentBinding primaryButton, ButtonComponentBinding secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public static FragmentLowMarginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLowMarginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentLowMarginBinding>inflateInternal(inflater, R.layout.y5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLowMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLowMarginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates the view detached, without layout parameters from any
    // parent.
    return ViewDataBinding.<FragmentLowMarginBinding>inflateInternal(inflater, R.layout.y5, null, false, component);
  }

  public static FragmentLowMarginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLowMarginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLowMarginBinding)bind(component, view, R.layout.y5);
  }
}
