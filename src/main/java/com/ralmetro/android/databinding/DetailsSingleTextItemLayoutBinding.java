/*
 * Declares the typed handle for the single-text item layout. It holds a public reference to the
 * layout's text view and a background variable, and offers static factories that create a binding
 * from R.layout.o2 or attach one to an existing view. Each inflate and bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * does the work. A concrete subclass supplies setBackground and decides when the stored value
 * reaches the views.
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

import ua.ralnorex.cosmos.core.background.BackgroundRes;

/**
 * Binding for details_single_text_item_layout.xml.
 */
public abstract class DetailsSingleTextItemLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor from the mapped view array and never reassigned, so
   * it points at the same view for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView textView;

  /**
   * Last value given to setBackground, read by the subclass when bindings run; stays null until a
   * value is set, and null is an accepted value.
   */
  @Nullable
  protected BackgroundRes background;

  protected DetailsSingleTextItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Implementations store the value and schedule a rebind, so the view changes later, not inside
   * this call.
   */
  public abstract void setBackground(@Nullable BackgroundRes background);

  public BackgroundRes getBackground() {
    return background;
  }

  @NonNull
  public static DetailsSingleTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsSingleTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated root and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<DetailsSingleTextItemLayoutBinding>inflateInternal(inflater, R.layout.o2, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsSingleTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsSingleTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates with no parent, so the caller decides where the root view is
    // added.
    return ViewDataBinding.<DetailsSingleTextItemLayoutBinding>inflateInternal(inflater, R.layout.o2, null, false, component);
  }

  public static DetailsSingleTextItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsSingleTextItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.o2, since the layout id passed here selects
    // which binding class is created.
    return (DetailsSingleTextItemLayoutBinding)bind(component, view, R.layout.o2);
  }
}
