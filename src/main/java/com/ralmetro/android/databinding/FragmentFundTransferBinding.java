/*
 * Exposes the views of the fund transfer layout R.layout.Z4, including an included toolbar section
 * as a nested binding, plus two bindable variables, amountValid and submitEnabled. The variables
 * live in protected fields that the concrete subclass writes in its setters and reads in its
 * binding pass. The getters here only return those fields. In the subclass, submitEnabled drives
 * submitButton's enabled state. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind with the same layout
 * id.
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
 * Binding for fragment_fund_transfer.xml; its Impl subclass binds amountValid, submitEnabled onto the views.
 */
public abstract class FragmentFundTransferBinding extends ViewDataBinding {
  /**
   * Nested binding of the included toolbar layout, so its views are reached through it.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.EditText amountInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout amountLayout;

  @NonNull
  public final android.widget.EditText feeInput;

  @NonNull
  public final android.widget.EditText accountInput;

  @NonNull
  public final android.widget.TextView amountLabel;

  @NonNull
  public final android.widget.LinearLayout rootContainer;

  @NonNull
  public final android.widget.TextView accountLabel;

  @NonNull
  public final android.widget.LinearLayout accountLayout;

  /**
   * Typed as plain Object, so any value can be stored. It is null until set.
   */
  @Bindable
  protected java.lang.Object mAmountValid;

  /**
   * A boxed Boolean, so it can be null. The subclass unboxes it with safeUnbox, which treats null
   * as false.
   */
  @Bindable
  protected java.lang.Boolean mSubmitEnabled;

  /**
   * Stores the ten resolved references unchanged, together with the local field count the subclass
   * passes in.
   */
  protected FragmentFundTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, android.widget.Button submitButton, android.widget.EditText amountInput, com.google.android.material.textfield.TextInputLayout amountLayout, android.widget.EditText feeInput, android.widget.EditText accountInput, android.widget.TextView amountLabel, android.widget.LinearLayout rootContainer, android.widget.TextView accountLabel, android.widget.LinearLayout accountLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.submitButton = submitButton;
    this.amountInput = amountInput;
    this.amountLayout = amountLayout;
    this.feeInput = feeInput;
    this.accountInput = accountInput;
    this.amountLabel = amountLabel;
    this.rootContainer = rootContainer;
    this.accountLabel = accountLabel;
    this.accountLayout = accountLayout;
  }

  /**
   * The subclass implements this: it sets dirty bit 0x2, notifies BR.amountValid and schedules a
   * rebind.
   */
  public abstract void setAmountValid(@Nullable java.lang.Object amountValid);

  @Nullable
  public java.lang.Object getAmountValid() {
    return mAmountValid;
  }

  /**
   * The subclass implements this: it sets dirty bit 0x4 and schedules a rebind that updates
   * submitButton's enabled state.
   */
  public abstract void setSubmitEnabled(@Nullable java.lang.Boolean submitEnabled);

  @Nullable
  public java.lang.Boolean getSubmitEnabled() {
    // Returns the last value set, or null if none has been set.
    return mSubmitEnabled;
  }

  @NonNull
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views become children of root. A null root inflates
    // without parent layout params.
    return ViewDataBinding.<FragmentFundTransferBinding>inflateInternal(inflater, R.layout.Z4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentFundTransferBinding>inflateInternal(inflater, R.layout.Z4, null, false, component);
  }

  public static FragmentFundTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFundTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout R.layout.Z4.
    return (FragmentFundTransferBinding)bind(component, view, R.layout.Z4);
  }
}
