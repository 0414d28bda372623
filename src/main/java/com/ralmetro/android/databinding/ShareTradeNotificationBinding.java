/*
 * Declares typed references to the views of a notification layout and static factories that
 * inflate it. A subclass finds the views and passes them to the constructor, which stores each one
 * once in a public final field. Inflation goes through inflateWithComponent, which has the data
 * binding runtime build the layout and then casts the result to this type.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ShareTradeNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RadiusTextView badgeText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views in the order of this signature, which is not the order the fields are declared
   * in, so callers must pass each view by its position here.
   */
  protected ShareTradeNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, TextView actionText, TextView amountText, TextView bodyText,
      TextView detailText, View dividerView, TextView footerText, TextView primaryText,
      TextView statusText, TextView timeText, RadiusTextView badgeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.actionText = actionText;
    this.amountText = amountText;
    this.bodyText = bodyText;
    this.detailText = detailText;
    this.dividerView = dividerView;
    this.footerText = footerText;
    this.primaryText = primaryText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.badgeText = badgeText;
    this.titleText = titleText;
  }

  @NonNull
  public static ShareTradeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null if none has been set.
    return ShareTradeNotificationBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareTradeNotificationBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (ShareTradeNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ff, null, false, component);
  }
}
