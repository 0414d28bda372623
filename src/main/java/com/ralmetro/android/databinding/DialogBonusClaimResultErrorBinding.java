/*
 * Declares the typed handle for the bonus-claim error dialog layout. It exposes action, message
 * and title text views and static factories for R.layout.t2. Each non-deprecated factory passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal or bind with the layout id. No variables are declared, and no
 * binding expression here writes to the views.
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
 * Binding for dialog_bonus_claim_result_error.xml.
 */
public abstract class DialogBonusClaimResultErrorBinding extends ViewDataBinding {
  /**
   * Assigned from index 1 of the mapped views.
   */
  @NonNull
  public final android.widget.TextView actionView;

  /**
   * Assigned from index 2 of the mapped views.
   */
  @NonNull
  public final android.widget.TextView messageView;

  /**
   * Assigned from index 3 of the mapped views.
   */
  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Parameters follow the order the subclass casts them: action, message, title.
   */
  protected DialogBonusClaimResultErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionView, android.widget.TextView messageView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogBonusClaimResultErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBonusClaimResultErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<DialogBonusClaimResultErrorBinding>inflateInternal(inflater, R.layout.t2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBonusClaimResultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBonusClaimResultErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<DialogBonusClaimResultErrorBinding>inflateInternal(inflater, R.layout.t2, null, false, component);
  }

  public static DialogBonusClaimResultErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBonusClaimResultErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is R.layout.t2.
    return (DialogBonusClaimResultErrorBinding)bind(component, view, R.layout.t2);
  }
}
