/*
 * Base binding for the footer layout R.layout.ij, which exposes a single TextView, footerText, and
 * declares no variables. The static inflate overloads create the hierarchy and can attach it to a
 * parent. bind wraps a view that is already inflated and casts the result to this type. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and the deprecated overloads
 * accept the component directly.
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
 * Binding for withdrawal2_bottomsheet_footer.xml.
 */
public abstract class Withdrawal2BottomsheetFooterBinding extends ViewDataBinding {
  /**
   * The subclass constructor supplies this from the mapped views. Its text is left for the holder
   * of the binding to set.
   */
  @NonNull
  public final android.widget.TextView footerText;

  protected Withdrawal2BottomsheetFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  @NonNull
  public static Withdrawal2BottomsheetFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Chooses the default component so that callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2BottomsheetFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. The footer is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<Withdrawal2BottomsheetFooterBinding>inflateInternal(inflater, R.layout.ij, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2BottomsheetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2BottomsheetFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the footer comes back detached and the caller is
    // responsible for adding it.
    return ViewDataBinding.<Withdrawal2BottomsheetFooterBinding>inflateInternal(inflater, R.layout.ij, null, false, component);
  }

  public static Withdrawal2BottomsheetFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2BottomsheetFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an R.layout.ij hierarchy.
    return (Withdrawal2BottomsheetFooterBinding)bind(component, view, R.layout.ij);
  }
}
