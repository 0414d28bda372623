/*
 * Base binding for the layout R.layout.hj. Its only exposed child is a RecyclerView, and it
 * declares no variables. The inflate overloads create the hierarchy and can attach it to a parent.
 * bind wraps a view that is already inflated. Forms that omit the component use
 * DataBindingUtil.getDefaultComponent(), and the forms that take a component are deprecated.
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
 * Binding for withdrawal2_bottomsheet.xml.
 */
public abstract class Withdrawal2BottomsheetBinding extends ViewDataBinding {
  /**
   * The subclass constructor fills this from the mapped views. The binding itself sets nothing on
   * it, such as an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected Withdrawal2BottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    // _localFieldCount is the number of observable fields the subclass tracks. The subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static Withdrawal2BottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2BottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params even when attachToRoot is false. The new view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<Withdrawal2BottomsheetBinding>inflateInternal(inflater, R.layout.hj, root, attachToRoot, component);
  }

  @NonNull
  public static Withdrawal2BottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Withdrawal2BottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attach, so the XML root's layout attributes wait for whoever adds
    // the view to a parent.
    return ViewDataBinding.<Withdrawal2BottomsheetBinding>inflateInternal(inflater, R.layout.hj, null, false, component);
  }

  public static Withdrawal2BottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Withdrawal2BottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an R.layout.hj hierarchy.
    return (Withdrawal2BottomsheetBinding)bind(component, view, R.layout.hj);
  }
}
