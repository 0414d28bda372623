/*
 * Holds typed references to the title, subtitle and RecyclerView of the crypto learning center
 * list item and inflates R.layout.item_crypto_learning_center_list through the data binding
 * runtime. A subclass locates the three views and passes them to the protected constructor, which
 * keeps them in final fields. The three-argument inflate forwards with DataBindingUtil's default
 * component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public abstract class ItemCryptoLearningCenterListBinding extends ViewDataBinding {
  public final RecyclerView itemsList;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * The parameter order is list, subtitle, title, which is the reverse of the layout's id order.
   * Subclasses must match it.
   */
  protected ItemCryptoLearningCenterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemsList, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static ItemCryptoLearningCenterListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCryptoLearningCenterListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _component) {
    return (ItemCryptoLearningCenterListBinding)inflateInternal(inflater, R.layout.item_crypto_learning_center_list, root, attachToRoot, _component);
  }
}
