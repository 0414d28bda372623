/*
 * Declares the abstract binding for the payment-method detail screen, holding final references to
 * its list, title and subtitle texts and the included toolbar's own binding, all assigned once by
 * a subclass constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 *
 *  Fragment Manage payment method detail (info)
 */
public abstract class FragmentManagePaymentMethodDetailBinding extends ViewDataBinding {


  // views
  public final RecyclerView recyclerView;

  public final ToolbarSectionBinding toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * titleText and subtitleText share a type, so only argument order keeps them apart.
   */
  protected FragmentManagePaymentMethodDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ToolbarSectionBinding toolbar,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
