/*
 * Abstract binding for the email suggestion popup item, holding its single message TextView; both
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_email_suggestion_popup.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemEmailSuggestionPopupBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the implementation's bindings array.
   */
  public final TextView messageView;

  protected ItemEmailSuggestionPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  public static ItemEmailSuggestionPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEmailSuggestionPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed on to the binding created for this layout, and attachToRoot decides
    // whether root becomes the parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_email_suggestion_popup, root, attachToRoot, component);
  }
}
