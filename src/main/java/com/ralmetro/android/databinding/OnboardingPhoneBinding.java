/*
 * Holds typed references to the views of the phone-number onboarding screen, along with the view
 * model slot. These include the included step header binding, the phone input field, three icons
 * and several text views. The constructor only assigns the references it is given. The subclass
 * finds them in the inflated layout and implements setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.google.android.material.textfield.TextInputEditText;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.phone.OnboardingPhoneViewModel;

public abstract class OnboardingPhoneBinding extends ViewDataBinding {

  public final MaskLoadingButton submitButton;

  public final OnboardingStepHeaderBinding stepHeader;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final LinearLayout formLayout;

  public final RelativeLayout bodyLayout;

  public final CosmosProgressBar progressBar;

  /**
   * Two-way field: each edit is pushed to the view model, and its text is reset from the model's
   * phone number whenever the model is set.
   */
  public final TextInputEditText phoneInput;

  public final TextView countryText;

  public final TextView titleText;

  public final TextView phoneCodeText;

  public final TextView hintText;

  public final TextView captionText;

  public final View spacerView;

  /**
   * Set by setViewModel; getViewModel returns null until then. The click and text-change handlers
   * skip their work while it is null.
   */
  protected OnboardingPhoneViewModel mViewModel;

  protected OnboardingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskLoadingButton submitButton, OnboardingStepHeaderBinding stepHeader, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, LinearLayout formLayout, RelativeLayout bodyLayout,
      CosmosProgressBar progressBar, TextInputEditText phoneInput, TextView countryText,
      TextView titleText, TextView phoneCodeText, TextView hintText, TextView captionText,
      View spacerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.stepHeader = stepHeader;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.formLayout = formLayout;
    this.bodyLayout = bodyLayout;
    this.progressBar = progressBar;
    this.phoneInput = phoneInput;
    this.countryText = countryText;
    this.titleText = titleText;
    this.phoneCodeText = phoneCodeText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.spacerView = spacerView;
  }
  /**
   * Implementations store the model, mark it dirty and schedule a bind pass.
   */
  public abstract void setViewModel(OnboardingPhoneViewModel viewModel);

    public OnboardingPhoneViewModel getViewModel() {
        return mViewModel;
    }
}
