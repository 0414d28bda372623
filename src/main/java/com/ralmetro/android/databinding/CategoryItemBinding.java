/*
 * Gives typed access to an icon, a title and the root LinearLayout of one inflated item layout,
 * built through ViewDataBinding.inflateInternal with R.layout.V0.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final LinearLayout rootLayout;

  public final TextView titleText;

  /**
   * Parameters come as title, icon, root, unlike the field order; the concrete subclass passes its
   * array slots in exactly this order.
   */
  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.V0, root, attachToRoot, component);
  }
}
