/*
 * Declares the abstract binding for the payment-methods list screen: final references to its list,
 * message text and included toolbar binding, set once by a subclass through the protected
 * constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 *
 *  Fragment Manage Payment methods
 */
public abstract class FragmentManagePaymentMethodsListBinding extends ViewDataBinding {


  // views
  public final RecyclerView recyclerView;

  /**
   * This is a binding, not a View; the toolbar's views are reached through it.
   */
  public final ToolbarSectionBinding toolbar;

  public final TextView messageText;

  protected FragmentManagePaymentMethodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ToolbarSectionBinding toolbar,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.messageText = messageText;
  }
}
