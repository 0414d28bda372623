/*
 * Declares handles for a layout made of a ViewPager2, step and field layouts, several images, a
 * submit button, a progress bar, two texts and a root ConstraintLayout. It also declares one bound
 * variable that controls progress visibility. The inflate factories build the binding through the
 * data-binding library. The subclass fills the fields and turns the variable into view visibility.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.ralmetro.android.R;

public abstract class ActivityDynamicLinearRegistrationBinding extends ViewDataBinding {
  /**
   * Boxed, so it is null until something sets it; the subclass unboxes null as false.
   */
  protected Boolean mProgressVisible;

  public final ViewPager2 pager;

  public final AppCompatImageView backImage;

  public final AppCompatImageView closeImage;

  public final LinearLayout stepsLayout;

  public final View divider;

  public final LinearLayout fieldsLayout;

  public final AppCompatImageView helpImage;

  public final MaterialButton submitButton;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final AppCompatImageView infoImage;

  public final AppCompatImageView statusImage;

  public final TextView subtitleText;

  public final ConstraintLayout rootLayout;

  protected ActivityDynamicLinearRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pager, AppCompatImageView backImage,
      AppCompatImageView closeImage, LinearLayout stepsLayout, View divider,
      LinearLayout fieldsLayout, AppCompatImageView helpImage, MaterialButton submitButton,
      ProgressBar progressBar, TextView titleText, AppCompatImageView infoImage,
      AppCompatImageView statusImage, TextView subtitleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.stepsLayout = stepsLayout;
    this.divider = divider;
    this.fieldsLayout = fieldsLayout;
    this.helpImage = helpImage;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.infoImage = infoImage;
    this.statusImage = statusImage;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind instead of changing the
   * views directly.
   */
  public abstract void setProgressVisible(Boolean progressVisible);

  public static ActivityDynamicLinearRegistrationBinding inflate(
      LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicLinearRegistrationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent and does not attach the root.
    return ViewDataBinding.<ActivityDynamicLinearRegistrationBinding>inflateInternal(inflater, R.layout.w, null, false, component);
  }

    /**
     * Returns the last value set, or null if setProgressVisible was never called.
     */
    public Boolean getProgressVisible() {
        return mProgressVisible;
    }
}
