/*
 * Holds the views of the date-of-birth onboarding step and the bound
 * OnboardingDateOfBirthViewModel: the loading button, progress bar and message text, plus the
 * nested bindings of two included layouts, the input layout and the step header. The concrete
 * subclass implements setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.dateofbirth.OnboardingDateOfBirthViewModel;

public abstract class OnboardingDateOfBirthBinding extends ViewDataBinding {
  public final MaskLoadingButton loadingButton;

  public final OnboardingInputLayoutBinding inputLayout;

  public final OnboardingStepHeaderBinding stepHeader;

  public final CosmosProgressBar progressBar;

  public final TextView messageText;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until a model has been set.
   */
  protected OnboardingDateOfBirthViewModel mViewModel;

  protected OnboardingDateOfBirthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaskLoadingButton loadingButton,
      OnboardingInputLayoutBinding inputLayout, OnboardingStepHeaderBinding stepHeader,
      CosmosProgressBar progressBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingButton = loadingButton;
    this.inputLayout = inputLayout;
    this.stepHeader = stepHeader;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  public abstract void setViewModel(OnboardingDateOfBirthViewModel viewModel);

    public OnboardingDateOfBirthViewModel getViewModel() {
        return mViewModel;
    }
}
