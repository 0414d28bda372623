/*
 * Base binding for a help list screen with a header, a footer, a content area, icons and two
 * texts, plus a CreditViewModel variable. It holds the nine views and offers inflate methods that
 * build the concrete binding. Both inflate methods take no parent, so the view is always inflated
 * detached, with a null root and attachToRoot set to false.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel;

public abstract class DepositPopHelpListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView logoImage;

  /**
   * Holds the last CreditViewModel assigned through the implementation's setter, which may be
   * null.
   */
  protected CreditViewModel creditViewModel;

  protected DepositPopHelpListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView helpIcon, LinearLayout contentLayout, TextView titleText,
      AppCompatImageView backIcon, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      AppCompatImageView closeIcon, TextView messageText, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpIcon = helpIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.logoImage = logoImage;
  }

  @NonNull
  public static DepositPopHelpListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DepositPopHelpListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root itself,
    // and the root's XML layout parameters get no parent to apply to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.V1, null, false, component);
  }
}
