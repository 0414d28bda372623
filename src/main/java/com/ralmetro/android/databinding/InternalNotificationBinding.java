/*
 * Holds the close button, title, icon and message views of an internal notification, and offers
 * static factories that inflate its layout. inflate supplies the default binding component and
 * delegates to inflateWithComponent, which inflates through the base class.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class InternalNotificationBinding extends ViewDataBinding {
  public final AppCompatImageView closeButton;

  public final TextView titleText;

  public final AppCompatImageView iconImage;

  public final TextView messageText;

  protected InternalNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, TextView titleText,
      AppCompatImageView iconImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  public static InternalNotificationBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static InternalNotificationBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view hierarchy itself.
    return ViewDataBinding.<InternalNotificationBinding>inflateInternal(inflater, R.layout.E9, null, false, component);
  }
}
