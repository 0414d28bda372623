/*
 * Abstract binding for one feedback option row, a label with a divider; inflate resolves
 * R.layout.item_feedback_option through ViewDataBinding.inflateInternal.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemFeedbackOptionBinding extends ViewDataBinding {
  /**
   * The divider and the label come from slots 2 and 1 of the implementation's bindings array.
   */
  public final View dividerView;

  public final TextView labelView;

  protected ItemFeedbackOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.labelView = labelView;
  }

  public static ItemFeedbackOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed on to the created binding, and attachToRoot true attaches the row to
    // root straight away.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_option, root, attachToRoot, component);
  }
}
