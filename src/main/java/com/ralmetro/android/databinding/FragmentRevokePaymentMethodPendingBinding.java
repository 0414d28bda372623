/*
 * Declares the view fields of the revoke-payment-method pending layout: a loading button, a
 * toolbar section binding, and a title and subtitle text view. The implementing class fills them
 * once from the views it finds; they are final and set only through this constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;

public abstract class FragmentRevokePaymentMethodPendingBinding extends ViewDataBinding {
    public final MaskLoadingButton loadingButton;
    public final ToolbarSectionBinding toolbar;
    public final TextView titleView;
    public final TextView subtitleView;

  protected FragmentRevokePaymentMethodPendingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaskLoadingButton loadingButton
        , ToolbarSectionBinding toolbar
        , TextView titleView
        , TextView subtitleView
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingButton = loadingButton;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
