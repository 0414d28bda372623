/*
 * Abstract binding for the feedback form's footer input, exposing an EditText, a divider and a
 * label; the implementation sets the input hint while binding. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.item_feedback_footer_input.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemFeedbackFooterInputBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Receives slot 1 of the implementation's array, the one child view found by its tag rather than
   * by an id.
   */
  public final EditText inputField;

  public final View dividerView;

  public final TextView labelView;

  protected ItemFeedbackFooterInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputField, View dividerView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.dividerView = dividerView;
    this.labelView = labelView;
  }

  public static ItemFeedbackFooterInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackFooterInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed on to the created binding; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_footer_input, root, attachToRoot, component);
  }
}
