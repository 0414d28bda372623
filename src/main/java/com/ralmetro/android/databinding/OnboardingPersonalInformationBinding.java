/*
 * Holds typed references to the views of the personal-information onboarding screen, including
 * three nested bindings (the step header and two input rows), plus the view model they display.
 * The constructor only stores the views handed to it. The concrete subclass locates them and
 * implements setViewModel, which must run before getViewModel returns anything but null.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.PersonalInformationViewModel;

public abstract class OnboardingPersonalInformationBinding extends ViewDataBinding {

  public final MaskLoadingButton submitButton;

  public final OnboardingInputLayoutBinding firstInputLayout;

  public final OnboardingInputLayoutBinding secondInputLayout;

  public final OnboardingStepHeaderBinding stepHeader;

  public final CosmosProgressBar progressBar;

  public final TextView titleView;

  /**
   * Written by the subclass's setViewModel and read by its bind pass and click handler; null until
   * a model is set.
   */
  protected PersonalInformationViewModel mViewModel;

  protected OnboardingPersonalInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaskLoadingButton submitButton,
      OnboardingInputLayoutBinding firstInputLayout,
      OnboardingInputLayoutBinding secondInputLayout, OnboardingStepHeaderBinding stepHeader,
      CosmosProgressBar progressBar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.stepHeader = stepHeader;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }
  public abstract void setViewModel(PersonalInformationViewModel viewModel);

    public PersonalInformationViewModel getViewModel() {
        return mViewModel;
    }
}
