/*
 * Declares typed handles for a data-binding layout with a root ConstraintLayout, a FrameLayout, an
 * ImageView and two TextViews, and inflates that layout through the data-binding library. The
 * subclass fills each field from the array of mapped views, and callers get instances from the two
 * inflate factories.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ActivityAdBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final FrameLayout adContainer;

  public final ImageView adImage;

  public final TextView titleText;

  public final TextView subtitleText;

  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout adContainer, ImageView adImage, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Delegates with the default component from DataBindingUtil.
   */
  public static ActivityAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * view tree itself.
   */
  public static ActivityAdBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.t, null, false, component);
  }
}
