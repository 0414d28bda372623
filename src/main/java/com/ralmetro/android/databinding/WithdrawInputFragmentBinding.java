/*
 * Gives callers final, typed references to the children of one inflated layout. These are an edit
 * text, three ConstraintLayouts, two image views, a plain View and nine TextViews. It also holds
 * two nested bindings for included layouts and a view-model slot. The constructor is the only
 * place these fields are assigned. setViewModel is abstract, so storing into mViewModel and any
 * view refresh are left to a subclass, while getViewModel just returns the stored value. Every
 * static inflate and bind overload routes through ViewDataBinding with the same layout id.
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
 * Binding for withdraw_input_fragment.xml; its Impl subclass binds viewModel onto the views.
 */
public abstract class WithdrawInputFragmentBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, like summaryContainer and inputContainer, so these three are told
   * apart only by parameter position.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Editable text field; reading the entered text is left to callers, because nothing here
   * observes it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText amountInput;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout summaryContainer;

  @NonNull
  public final android.widget.ImageView actionIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;

  /**
   * Typed as a binding rather than a View, so callers reach the included layout through that
   * binding's API.
   */
  @NonNull
  public final LayoutLoadingButtonBinding submitButton;

  /**
   * Another nested binding, for a second included layout, held the same way as submitButton.
   */
  @NonNull
  public final LayoutWithdrawTitleBinding titleBinding;

  /**
   * Plain View handle; anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final android.view.View view;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout inputContainer;

  /**
   * The nine label TextViews share one type, so the compiler cannot catch two of them passed in
   * swapped order.
   */
  @NonNull
  public final android.widget.TextView labelEight;

  @NonNull
  public final android.widget.TextView labelFour;

  @NonNull
  public final android.widget.TextView labelOne;

  @NonNull
  public final android.widget.TextView labelNine;

  @NonNull
  public final android.widget.TextView labelSeven;

  @NonNull
  public final android.widget.TextView labelSix;

  @NonNull
  public final android.widget.TextView labelFive;

  @NonNull
  public final android.widget.TextView labelTwo;

  @NonNull
  public final android.widget.TextView labelThree;

  @Bindable
  protected ua.ralnorex.cosmos.ui.withdraw.fund.input.WithdrawInputViewModel mViewModel;

  /**
   * Parameter order matters: the constructor receives three ConstraintLayouts and nine TextViews
   * of the same types, so swapped arguments compile but point fields at the wrong views.
   */
  protected WithdrawInputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatEditText amountInput, androidx.constraintlayout.widget.ConstraintLayout summaryContainer, android.widget.ImageView actionIcon, androidx.appcompat.widget.AppCompatImageView appCompatImageView, LayoutLoadingButtonBinding submitButton, LayoutWithdrawTitleBinding titleBinding, android.view.View view, androidx.constraintlayout.widget.ConstraintLayout inputContainer, android.widget.TextView labelEight, android.widget.TextView labelFour, android.widget.TextView labelOne, android.widget.TextView labelNine, android.widget.TextView labelSeven, android.widget.TextView labelSix, android.widget.TextView labelFive, android.widget.TextView labelTwo, android.widget.TextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    // The body assigns in a different order from the parameter list; this has no effect, because
    // each final field is set exactly once.
    this.rootLayout = rootLayout;
    this.labelEight = labelEight;
    this.summaryContainer = summaryContainer;
    this.actionIcon = actionIcon;
    this.appCompatImageView = appCompatImageView;
    this.submitButton = submitButton;
    this.titleBinding = titleBinding;
    this.view = view;
    this.inputContainer = inputContainer;
    this.amountInput = amountInput;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelNine = labelNine;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelFive = labelFive;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * Abstract here; the concrete subclass decides how the model is stored and whether any view is
   * refreshed.
   */
  public abstract void setViewModel(@Nullable ua.ralnorex.cosmos.ui.withdraw.fund.input.WithdrawInputViewModel viewModel);

  /**
   * Null until a subclass's setViewModel has stored a model.
   */
  @Nullable
  public ua.ralnorex.cosmos.ui.withdraw.fund.input.WithdrawInputViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static WithdrawInputFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload reaches it with the default component.
   */
  @NonNull
  @Deprecated
  public static WithdrawInputFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawInputFragmentBinding>inflateInternal(inflater, R.layout.Ri, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters apply.
   */
  @NonNull
  public static WithdrawInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it fixes the parent to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static WithdrawInputFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WithdrawInputFragmentBinding>inflateInternal(inflater, R.layout.Ri, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static WithdrawInputFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's binding was made for this layout.
   */
  @Deprecated
  public static WithdrawInputFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WithdrawInputFragmentBinding)bind(component, view, R.layout.Ri);
  }
}
