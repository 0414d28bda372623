/*
 * Declares the views and the two variables of the terms onboarding layout, a TermsUiModel and an
 * OnboardingTermsViewModel; a subclass supplies the setters and the binding logic.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation.OnboardingTermsViewModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation.TermsUiModel;

public abstract class OnboardingTermsBinding extends ViewDataBinding {

  public final MaskLoadingButton actionButton;
  public final TextView descriptionText;
  public final OnboardingStepHeaderBinding stepHeader;
  public final ProgressComponentBinding progressComponent;
  public final RecyclerView recyclerView;
  public final ConstraintLayout contentLayout;
  public final TextView titleText;

  protected TermsUiModel uiModel;
  protected OnboardingTermsViewModel viewModel;

  /**
   * Receives views already located by the subclass. The local field count tells the base class how
   * many observables the subclass may register.
   */
  protected OnboardingTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskLoadingButton actionButton, TextView descriptionText, OnboardingStepHeaderBinding stepHeader,
      ProgressComponentBinding progressComponent, RecyclerView recyclerView, ConstraintLayout contentLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.stepHeader = stepHeader;
    this.progressComponent = progressComponent;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  /**
   * The setters are implemented by the Impl subclass. Each one marks its dirty bit and
   * schedules a rebind.
   */
  public abstract void setUiModel(TermsUiModel uiModel);

  public abstract void setViewModel(OnboardingTermsViewModel viewModel);

    /**
     * Returns whatever the last setter stored; this is null until a setter runs.
     */
    public TermsUiModel getUiModel() {
        return uiModel;
    }

    public OnboardingTermsViewModel getViewModel() {
        return viewModel;
    }
}
