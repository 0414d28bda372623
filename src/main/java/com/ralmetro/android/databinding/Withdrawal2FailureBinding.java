/*
 * Base binding for the failure layout R.layout.mj. It exposes a Button, an ImageView and two
 * TextViews (message and title) and declares no variables. The static inflate overloads create the
 * hierarchy and can attach it to a parent. bind wraps a view that is already inflated and casts
 * the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component directly.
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
 * Binding for withdrawal2_failure.xml.
 */
public abstract class Withdrawal2FailureBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterward.
   */
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Neither text view is bound here, so their text is left to the holder of the binding.
   */
  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * A subclass passes the four views in this order: button, imageView, messageText, titleText.
   */
  protected Withdrawal2FailureBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button button, android.widget.ImageView imageView, android.widget.TextView messageText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static Withdrawal2FailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Chooses the default component so that callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2FailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. The view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<Withdrawal2FailureBinding>inflateInternal(inflater, R.layout.mj, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2FailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2FailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the view comes back detached and the XML root's layout
    // attributes are not applied until a parent adds it.
    return ViewDataBinding.<Withdrawal2FailureBinding>inflateInternal(inflater, R.layout.mj, null, false, component);
  }

  public static Withdrawal2FailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2FailureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an R.layout.mj hierarchy.
    return (Withdrawal2FailureBinding)bind(component, view, R.layout.mj);
  }
}
