/*
 * Exposes twelve typed view references for layout R.layout.G6, along with static inflate helpers.
 * The three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * four-argument form. That form inflates the layout through ViewDataBinding.inflateInternal and
 * returns the binding created for it. The constructor passes the component, root and local field
 * count to ViewDataBinding and stores each view.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class FragmentRetentionDepositDialogBinding extends ViewDataBinding {
  public final TextView titleView;

  public final RadiusTextView actionButton;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RadiusLinearLayout leftContainer;

  public final RadiusLinearLayout rightContainer;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView sixthText;

  /**
   * Stores each view as passed; the subclass decides which mapped slot feeds each parameter.
   */
  protected FragmentRetentionDepositDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, RadiusTextView actionButton, ImageView leftIcon,
      ImageView rightIcon, RadiusLinearLayout leftContainer, RadiusLinearLayout rightContainer,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, TextView sixthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  /**
   * attachToRoot keeps its LayoutInflater meaning: when true, the inflated view is added to root.
   */
  public static FragmentRetentionDepositDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRetentionDepositDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal has a generic return type, so its result is cast to this class at this call;
    // a binding of another type would throw here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.G6, root, attachToRoot, component);
  }
}
