/*
 * Gives typed access to a dialog layout that holds a card container, a recycler list, two images
 * and two text views. The subclass constructor fills the six public fields once. The static
 * inflate and bind overloads create or attach an instance through ViewDataBinding against a single
 * layout resource, and they use DataBindingUtil's default component unless one is passed.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for dialog_referral.xml.
 */
public abstract class DialogReferralBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cardView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView referralList;

  @NonNull
  public final android.widget.ImageView iconImage;
  @NonNull
  public final android.widget.ImageView logoImage;
  @NonNull
  public final android.widget.TextView subtitleView;
  @NonNull
  public final android.widget.TextView titleView;
  /**
   * The parameter order, not the order fields are declared or assigned, is the contract with the
   * subclass. The subclass passes slots 1 to 6 as cardView, referralList, iconImage, logoImage,
   * subtitleView, titleView. The two ImageViews share a type and so do the two TextViews, so
   * swapping either pair would compile and bind the wrong view.
   */
  protected DialogReferralBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View cardView, androidx.recyclerview.widget.RecyclerView referralList, android.widget.ImageView iconImage, android.widget.ImageView logoImage, android.widget.TextView subtitleView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.cardView = cardView;
    this.referralList = referralList;
  }

  @NonNull
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReferralBinding>inflateInternal(inflater, R.layout.N2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReferralBinding>inflateInternal(inflater, R.layout.N2, null, false, component);
  }

  public static DialogReferralBinding bind(@NonNull View view) {
    // Uses the default component. The deprecated overload below does the cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReferralBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReferralBinding)bind(component, view, R.layout.N2);
  }
}
