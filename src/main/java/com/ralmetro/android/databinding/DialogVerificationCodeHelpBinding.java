package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

/**
 * Base type exposing the help dialog's named views. Instances come from the static inflate
 * methods.
 */
public abstract class DialogVerificationCodeHelpBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView radiusText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  protected DialogVerificationCodeHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusTextView radiusText, ScrollView scrollView, TextView titleText,
      TextView descriptionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radiusText = radiusText;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static DialogVerificationCodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVerificationCodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding registered for R.layout.U2. The cast holds only
    // while that layout maps to this class.
    return (DialogVerificationCodeHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.U2, root, attachToRoot, component);
  }
}
