/*
 * Holds the views of the ATM onboarding step's layout and the bound OnboardingAtmViewModel. Eleven
 * views are kept in public final fields that screen code can use directly. setViewModel is left to
 * the concrete binding, which also marks its bindings dirty.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.google.android.material.textfield.TextInputEditText;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingText;
import ua.ralnorex.cosmos.ui.onboarding.steps.atm.OnboardingAtmViewModel;

public abstract class OnboardingAtmBinding extends ViewDataBinding {
  public final MaskLoadingButton loadingButton;

  public final ImageButton backButton;

  public final ConstraintLayout rootLayout;

  public final ImageView iconImage;

  public final CosmosProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextInputEditText inputEditText;

  public final TextView titleText;

  public final MaskLoadingText loadingText;

  public final TextView labelText;

  public final TextView descriptionText;

  /**
   * Written only by the subclass's setViewModel and null until a model is set; the click handler
   * and the text write-back read it at the moment they run.
   */
  protected OnboardingAtmViewModel mViewModel;

  protected OnboardingAtmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskLoadingButton loadingButton, ImageButton backButton, ConstraintLayout rootLayout,
      ImageView iconImage, CosmosProgressBar progressBar, RecyclerView recyclerView,
      TextInputEditText inputEditText, TextView titleText, MaskLoadingText loadingText,
      TextView labelText, TextView descriptionText) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingButton = loadingButton;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.inputEditText = inputEditText;
    this.titleText = titleText;
    this.loadingText = loadingText;
    this.labelText = labelText;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(OnboardingAtmViewModel viewModel);

    /**
     * Returns the last model passed to setViewModel, or null before any was set.
     */
    public OnboardingAtmViewModel getViewModel() {
        return mViewModel;
    }
}
