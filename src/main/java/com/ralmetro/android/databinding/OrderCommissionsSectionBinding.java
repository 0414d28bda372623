/*
 * Declares the views of a commissions section: title, subtitle and footer texts, four divider
 * views, a RecyclerView, a NestedScrollView and a constraint layout root. The generated subclass
 * passes every view once through the protected constructor, and the argument order must match the
 * assignments below. No bindable variables are declared here.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderCommissionsSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView footerView;

  /**
   * The four dividers are typed as plain View, so only generic View operations are available on
   * them without a cast.
   */
  protected OrderCommissionsSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, View firstDivider, View secondDivider,
      View thirdDivider, View fourthDivider, TextView subtitleView, ConstraintLayout rootLayout,
      RecyclerView recyclerView, NestedScrollView scrollView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.footerView = footerView;
  }
}
