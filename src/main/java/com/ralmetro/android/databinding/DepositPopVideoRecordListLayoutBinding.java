/*
 * Base binding for a list screen with logo and arrow images, a title and a subtitle, and content
 * and footer layouts, plus a CreditViewModel variable. It holds these views and the variable and
 * offers no inflate methods of its own.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel;

public abstract class DepositPopVideoRecordListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Holds the last view model stored by the implementation's setter, which may be null.
   */
  protected CreditViewModel creditViewModel;

  protected DepositPopVideoRecordListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, LinearLayout contentLayout, TextView titleText,
      TextView subtitleText, ImageView arrowImage, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
  }
}
