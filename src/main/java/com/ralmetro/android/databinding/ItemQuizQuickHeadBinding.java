/*
 * Abstract data-binding holder for a quiz header item with an icon and a title text view. The
 * inflate overload without a component uses DataBindingUtil's default one and forwards to the
 * overload that inflates R.layout.Ga through ViewDataBinding.inflateInternal.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemQuizQuickHeadBinding extends ViewDataBinding {

  /**
   * Both view fields are set once by the constructor and never reassigned.
   */
  public final ImageView iconView;

  public final TextView titleText;

  protected ItemQuizQuickHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
  }

  public static ItemQuizQuickHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuizQuickHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Ga, root, attachToRoot, component);
  }
}
