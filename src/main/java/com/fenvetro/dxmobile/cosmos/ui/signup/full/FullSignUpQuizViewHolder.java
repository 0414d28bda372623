/*
 * Shows the quiz step of the full sign-up form: five answer spinners and a policy checkbox, filled
 * from saved answers. The constructor inflates the rows, then loads the saved answers and the
 * policy acceptance flag. initRegistrationMode rebuilds the step by terminating each spinner and
 * the checkbox, clearing the container and inflating fresh rows; it does not reload saved answers
 * itself.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpQuizViewHolder;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * Full sign up quiz view holder implementation
 */
public class FullSignUpQuizViewHolder extends SignUpQuizViewHolder {

  public FullSignUpQuizViewHolder(Context context,
                                  View signUpView,
                                  UIEventListener eventListener,
                                  SignUpNextBtnInterface signUpNextBtn) {
    super(context, signUpView, eventListener, signUpNextBtn);
    initSignUpStepItems();
    setDataFromTO();
  }

  @Override
  protected int getSignUpStepNumber() {
    return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_QUIZ_TITLE);
  }

  @Override
  protected void initRegistrationMode() {
    // All six controls are terminated and the container emptied before reinflating, so rows are
    // not added a second time.
    terminateAppleTradeSpinner();
    terminateFbTradeSpinner();
    terminateLeverageMaxPositionSpinner();
    terminateLeverageBehaviorSpinner();
    terminateCfdTradeSpinner();
    terminatePolicyCheckbox();
    itemsContainer.removeAllViews();
    initSignUpStepItems();
  }

  @Override
  protected void initSignUpStepItems() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");

    initQuizAppleItem(inflater);
    initQuizFbItem(inflater);
    initQuizLeverageMaxPositionItem(inflater);
    initQuizLeverageBehaviorItem(inflater);
    initQuizCFDTradeItem(inflater);
    initPolicyItem(inflater);
  }

  @Override
  protected void setDataFromTO() {
    RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

    // The spinners and checkbox are used without null checks, so initSignUpStepItems must run
    // first, as the constructor ensures.
    selectSpinnerItem(appleTradeSpinner, registrationModel.getQuizAppleAnswer());
    selectSpinnerItem(fbTradeSpinner, registrationModel.getQuizFbAnswer());
    selectSpinnerItem(leverageMaxPositionSpinner, registrationModel.getQuizLeverageMaxPositionAnswer());
    selectSpinnerItem(leverageBehaviorSpinner, registrationModel.getQuizLeverageBehaviorAnswer());
    selectSpinnerItem(cfdTradeSpinner, registrationModel.getQuizCFDTradeAnswer());
    // Policy acceptance comes from the data holder, not from the registration model.
    policyCheckBox.setChecked(getDataHolder().isPolicyAccepted());
  }
}
