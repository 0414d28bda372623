/*
 * Base type for layout R.layout.Ed that exposes five of its views as public final fields and holds
 * no variables. The subclass locates those views and passes them to the constructor. The static
 * inflate and bind overloads without a component use DataBindingUtil.getDefaultComponent() and
 * reach inflateInternal or bind through the Deprecated overloads.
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
 * Binding for payment_card_number_selection_item.xml.
 */
public abstract class PaymentCardNumberSelectionItemBinding extends ViewDataBinding {
  /**
   * The views from slots 1 to 5 of the subclass mapping; each is non-null once construction
   * finishes.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView labelView;

  @NonNull
  public final android.widget.ImageView leadingIcon;

  /**
   * Typed only as View, so a caller needs a cast to use any subtype method.
   */
  @NonNull
  public final android.view.View valueView;

  @NonNull
  public final android.widget.ImageView trailingIcon;
  /**
   * Assigns the fields in a different order from the parameters; each final field is set exactly
   * once, so only the argument order matters to callers.
   */
  protected PaymentCardNumberSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView labelView, android.widget.ImageView leadingIcon, android.view.View valueView, android.widget.ImageView trailingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trailingIcon = trailingIcon;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
    this.leadingIcon = leadingIcon;
    this.valueView = valueView;
  }

  @NonNull
  public static PaymentCardNumberSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentCardNumberSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the result is added to root; otherwise root supplies only layout
    // parameters.
    return ViewDataBinding.<PaymentCardNumberSelectionItemBinding>inflateInternal(inflater, R.layout.Ed, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentCardNumberSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentCardNumberSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a tree that is not attached to any parent.
    return ViewDataBinding.<PaymentCardNumberSelectionItemBinding>inflateInternal(inflater, R.layout.Ed, null, false, component);
  }

  public static PaymentCardNumberSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentCardNumberSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from R.layout.Ed and casts the result.
    return (PaymentCardNumberSelectionItemBinding)bind(component, view, R.layout.Ed);
  }
}
