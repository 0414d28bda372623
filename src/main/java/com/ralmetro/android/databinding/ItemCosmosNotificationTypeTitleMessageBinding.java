/*
 * Holds typed references to the icon, divider and four text views of the notification item layout,
 * and inflates that layout through the data binding runtime. The three-argument inflate forwards
 * to the four-argument one with DataBindingUtil's default component. The four-argument inflate
 * casts what inflateInternal builds for R.layout.item_cosmos_notification_type_title_message to
 * this type.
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

public abstract class ItemCosmosNotificationTypeTitleMessageBinding extends ViewDataBinding {
  public final View dividerView;

  public final ImageView iconImage;

  public final TextView messageText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView titleText;

  /**
   * Stores views that a subclass has already located. The fields are final, so a binding keeps the
   * same views for its whole life. A subclass must pass the six views in this parameter order.
   */
  protected ItemCosmosNotificationTypeTitleMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, ImageView iconImage, TextView messageText,
      TextView subtitleText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public static ItemCosmosNotificationTypeTitleMessageBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCosmosNotificationTypeTitleMessageBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object _component) {
    // The runtime picks the concrete class for this layout, so the cast fails with a
    // ClassCastException if the layout is bound to some other type.
    return (ItemCosmosNotificationTypeTitleMessageBinding)inflateInternal(inflater, R.layout.item_cosmos_notification_type_title_message, root, attachToRoot, _component);
  }
}
