/*
 * Holds typed references to nine views of one inflated layout and the PaymentVideoViewModel
 * attached to it, on top of ViewDataBinding. Both inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.T0, which builds the concrete subclass and fills
 * these final fields through the protected constructor. The view model lives in the protected
 * field, written by the subclass's setViewModel and read back by getViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.start.PaymentVideoViewModel;

public abstract class CashierVideoFragmentBinding extends ViewDataBinding {
  public final AppCompatImageView backImage;

  public final LinearLayout contentLayout;

  public final AppCompatImageView helpImage;

  public final ConstraintLayout headerLayout;

  public final AppCompatImageView infoImage;

  public final FrameLayout videoContainer;

  public final RecyclerView paymentsList;

  public final CosmosProgressBar progressBar;

  public final ConstraintLayout footerLayout;

  /**
   * Written by setViewModel in the subclass and stays null until that is called.
   */
  protected PaymentVideoViewModel viewModel;

  /**
   * The view parameters arrive in a different order from the field declarations, so a subclass
   * must match them by position; the two AppCompatImageView and two ConstraintLayout parameters
   * can be swapped without a compile error.
   */
  protected CashierVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatImageView helpImage, AppCompatImageView infoImage,
      LinearLayout contentLayout, CosmosProgressBar progressBar,
      ConstraintLayout headerLayout, FrameLayout videoContainer, RecyclerView paymentsList,
      ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.helpImage = helpImage;
    this.infoImage = infoImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.videoContainer = videoContainer;
    this.paymentsList = paymentsList;
    this.footerLayout = footerLayout;
  }

  public static CashierVideoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
    // parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CashierVideoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CashierVideoFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.T0, root, attachToRoot, component);
  }

  public abstract void setViewModel(PaymentVideoViewModel viewModel);

    public PaymentVideoViewModel getViewModel() {
        return viewModel;
    }
}
