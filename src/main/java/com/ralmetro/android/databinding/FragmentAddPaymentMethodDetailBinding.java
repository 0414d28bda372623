/*
 * Abstract data-binding class for a payment method detail layout. It holds final references to an
 * included toolbar binding, three images, three texts, two LinearLayouts, a MaskLoadingButton
 * named submitButton and a RecyclerView. It declares no binding variables. The inflate and bind
 * overloads resolve to R.layout.L3 through ViewDataBinding, and the shown Impl subclass supplies
 * every field from the mapped views.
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
 * Binding for fragment_add_payment_method_detail.xml.
 */
public abstract class FragmentAddPaymentMethodDetailBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout rather than a view; the Impl observes it
   * through local field slot 0.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final android.widget.ImageView secondImage;

  @NonNull
  public final android.widget.LinearLayout firstLayout;

  @NonNull
  public final android.widget.ImageView firstImage;

  @NonNull
  public final android.widget.ImageView thirdImage;

  @NonNull
  public final android.widget.TextView firstText;

  /**
   * It is typed as the custom MaskLoadingButton, so callers can use that widget's own methods
   * without casting.
   */
  @NonNull
  public final ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton submitButton;

  @NonNull
  public final android.widget.LinearLayout secondLayout;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView thirdText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The parameter order must match the Impl's casts, which pass bindings[1] through bindings[11]
   * in exactly this order.
   */
  protected FragmentAddPaymentMethodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, android.widget.ImageView secondImage, android.widget.LinearLayout firstLayout, android.widget.ImageView firstImage, android.widget.ImageView thirdImage, android.widget.TextView firstText, ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton submitButton, android.widget.LinearLayout secondLayout, android.widget.TextView secondText, android.widget.TextView thirdText, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.firstImage = firstImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.submitButton = submitButton;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters and the
   * caller adds the view.
   */
  @NonNull
  public static FragmentAddPaymentMethodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take a caller-supplied component; the others pass the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentAddPaymentMethodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentMethodDetailBinding>inflateInternal(inflater, R.layout.L3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPaymentMethodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so no container layout parameters apply to the root.
   */
  @NonNull
  @Deprecated
  public static FragmentAddPaymentMethodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentMethodDetailBinding>inflateInternal(inflater, R.layout.L3, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from R.layout.L3.
   */
  public static FragmentAddPaymentMethodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPaymentMethodDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddPaymentMethodDetailBinding)bind(component, view, R.layout.L3);
  }
}
