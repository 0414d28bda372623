/*
 * Declares the view handles for the item_account_task layout: a rounded root, an icon, a framed
 * container, a title and an action text. It has no variables. The static inflate overloads create
 * the layout through ViewDataBinding.inflateInternal and cast the result to this type. Callers set
 * content directly on these views.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ItemAccountTaskBinding extends ViewDataBinding {
  public final RadiusRelativeLayout rootLayout;

  public final ImageView iconView;

  public final RadiusFrameLayout frameLayout;

  public final TextView titleText;

  public final RadiusTextView actionText;

  /**
   * Stores each view once; the concrete subclass chooses which mapped view feeds each parameter.
   */
  protected ItemAccountTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusRelativeLayout rootLayout, ImageView iconView,
      RadiusFrameLayout frameLayout, TextView titleText,
      RadiusTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  /**
   * Delegates with the default binding component.
   */
  public static ItemAccountTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the runtime mapping R.layout.item_account_task to a subclass of this type.
   */
  public static ItemAccountTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemAccountTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_task, root, attachToRoot, component);
  }

}
