/*
 * Holds handles for two TextViews and a FlexboxLayout and inflates their layout through the
 * data-binding library. The subclass assigns the fields.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ralmetro.android.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final FlexboxLayout tagsLayout;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FlexboxLayout tagsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagsLayout = tagsLayout;
  }

  public static ActivityTestBinding inflate(LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTestBinding inflate(LayoutInflater inflater,
      Object component) {
    // Returns a binding whose root has no parent, because null and false are passed.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.z, null, false, component);
  }
}
