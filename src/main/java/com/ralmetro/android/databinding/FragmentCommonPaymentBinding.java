/*
 * Gathers the views that code needs from payment layout R.layout.q4. These are four containers, a
 * Compose host, a PayButton, a divider, a scroll container, a progress bar, a ConstraintLayout and
 * nine nested bindings of included layouts. A BasePaymentViewModel can be attached through the
 * abstract setViewModel, which the concrete subclass implements, and read back through
 * getViewModel. The static inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them end in inflateInternal or bind with
 * layout id R.layout.q4. Each nested binding owns its own views, so code reaches those views
 * through the matching field.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_common_payment.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class FragmentCommonPaymentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;

  /**
   * Hosts Jetpack Compose content inside this view hierarchy. Nothing in this class sets that
   * content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  /**
   * This field and the eight after it are nested bindings of included layouts. Each one exposes
   * its own views, so those views are reached through the nested binding rather than from this
   * class.
   */
  @NonNull
  public final LayoutDepositAmountBinding depositAmountLayout;

  @NonNull
  public final LayoutDepositBottomBinding depositBottomLayout;

  @NonNull
  public final LayoutDepositCouponBinding depositCouponLayout;

  @NonNull
  public final LayoutDepositKycBinding depositKycLayout;

  @NonNull
  public final LayoutLoadingButtonBinding loadingButtonLayout;

  @NonNull
  public final LayoutPaymentMethodBinding paymentMethodLayout;

  @NonNull
  public final LayoutPaymentNetworkBinding paymentNetworkLayout;

  @NonNull
  public final LayoutPaymentProviderBinding paymentProviderLayout;

  @NonNull
  public final LayoutPaymentTitleBinding paymentTitleLayout;

  @NonNull
  public final android.view.View divider;

  /**
   * Button class from the Google Play services wallet library. Nothing in this class configures it
   * or handles its clicks.
   */
  @NonNull
  public final com.google.android.gms.wallet.button.PayButton payButton;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentContainer;

  /**
   * Custom progress bar type, and nothing in this class changes its state.
   */
  @NonNull
  public final com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar progressBar;

  /**
   * Holds a ConstraintLayout, not a LinearLayout, so code must treat it by its declared type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linearLayout;

  @Bindable
  protected ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel mViewModel;

  /**
   * Stores all eighteen references unchanged after the subclass resolves them from the inflated
   * layout. The local field count goes to the superclass, which sizes its table of observed fields
   * from it.
   */
  protected FragmentCommonPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout buttonContainer, androidx.compose.ui.platform.ComposeView composeView, android.widget.LinearLayout rootLayout, android.widget.LinearLayout bottomContainer, LayoutDepositAmountBinding depositAmountLayout, LayoutDepositBottomBinding depositBottomLayout, LayoutDepositCouponBinding depositCouponLayout, LayoutDepositKycBinding depositKycLayout, LayoutLoadingButtonBinding loadingButtonLayout, LayoutPaymentMethodBinding paymentMethodLayout, LayoutPaymentNetworkBinding paymentNetworkLayout, LayoutPaymentProviderBinding paymentProviderLayout, LayoutPaymentTitleBinding paymentTitleLayout, android.view.View divider, com.google.android.gms.wallet.button.PayButton payButton, androidx.core.widget.NestedScrollView contentContainer, com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar progressBar, androidx.constraintlayout.widget.ConstraintLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.composeView = composeView;
    this.rootLayout = rootLayout;
    this.bottomContainer = bottomContainer;
    this.depositAmountLayout = depositAmountLayout;
    this.depositBottomLayout = depositBottomLayout;
    this.depositCouponLayout = depositCouponLayout;
    this.depositKycLayout = depositKycLayout;
    this.loadingButtonLayout = loadingButtonLayout;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentNetworkLayout = paymentNetworkLayout;
    this.paymentProviderLayout = paymentProviderLayout;
    this.paymentTitleLayout = paymentTitleLayout;
    this.divider = divider;
    this.payButton = payButton;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
  }

  /**
   * Abstract, so the concrete subclass decides how the view model reaches the views.
   */
  public abstract void setViewModel(@Nullable ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel viewModel);

  @Nullable
  public ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel getViewModel() {
    // Returns the value last stored in mViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentCommonPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views become children of root, and the binding still
    // refers to the layout's own root view. A null root inflates without parent layout params.
    return ViewDataBinding.<FragmentCommonPaymentBinding>inflateInternal(inflater, R.layout.q4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentCommonPaymentBinding>inflateInternal(inflater, R.layout.q4, null, false, component);
  }

  public static FragmentCommonPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout R.layout.q4.
    return (FragmentCommonPaymentBinding)bind(component, view, R.layout.q4);
  }
}
