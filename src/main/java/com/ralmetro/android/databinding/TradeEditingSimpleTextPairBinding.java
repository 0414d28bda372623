/*
 * Holds the two TextViews of a text-pair row and offers static ways to create it. The inflate
 * overloads build a new view tree from R.layout.mi, and the bind overloads wrap an existing view.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated variants that take one, so each path ends in inflateInternal or ViewDataBinding.bind
 * with the same layout id.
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
 * Binding for trade_editing_simple_text_pair.xml.
 */
public abstract class TradeEditingSimpleTextPairBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the concrete subclass found, and final
   * afterwards.
   */
  @NonNull
  public final android.widget.TextView firstText;

  @NonNull
  public final android.widget.TextView secondText;

  /**
   * Only subclasses call this. They pass views already located in the inflated tree, in the order
   * first, then second.
   */
  protected TradeEditingSimpleTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstText, android.widget.TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TradeEditingSimpleTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingSimpleTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<TradeEditingSimpleTextPairBinding>inflateInternal(inflater, R.layout.mi, root, attachToRoot, component);
  }

  @NonNull
  public static TradeEditingSimpleTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeEditingSimpleTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent layout
    // params.
    return ViewDataBinding.<TradeEditingSimpleTextPairBinding>inflateInternal(inflater, R.layout.mi, null, false, component);
  }

  public static TradeEditingSimpleTextPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeEditingSimpleTextPairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.mi; a view from another layout yields a
    // different binding type.
    return (TradeEditingSimpleTextPairBinding)bind(component, view, R.layout.mi);
  }
}
