/*
 * View holder for the financial knowledge questionnaire step of the full sign-up. The constructor
 * builds ten question items plus a policy item, then re-applies the mode-dependent items, then
 * selects each question spinner's stored answer from the registration model. initRegistrationMode
 * tears down and rebuilds the policy item that initSignUpStepItems has just made, and handles the
 * electronic verification item by country. Each rebuild removes the old item with
 * terminateCheckBoxField first.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinancialKnowledgeViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class FullSignUpFinancialKnowledgeViewHolder extends SignUpFinancialKnowledgeViewHolder {

    public FullSignUpFinancialKnowledgeViewHolder(Context context, View view, UIEventListener uiEventListener, SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, view, uiEventListener, signUpNextBtnInterface);
        initSignUpStepItems();
        initRegistrationMode();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is the position of the financial knowledge title in the data holder's
        // screen list.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINANCIAL_KNOWLEDGE_TITLE);
    }

    @Override
    protected void initRegistrationMode(){
        // Policy first, then verification; each removes its own item through
        // terminateCheckBoxField before any rebuild.
        updatePolicyItem();
        updateElectronicVerificationItem();
    }

    @Override
    protected void initSignUpStepItems(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The ten questions are built in fixed order and the policy item last;
        // initRegistrationMode later removes and rebuilds that policy item.
        initMarketsStaWhatDoesCFDItem(inflater);
        initMarketsStaWhatHappenToThePriceOfAppleItem(inflater);
        initMarketsStaKnowledgeOfMarketsItem(inflater);
        initMarketsStaWhatIsTheMaximumAmountYouCanOpenItem(inflater);
        initMarketsStaCorrectAboutFXAndCFDItem(inflater);
        initMarketsStaWhenDoYouGetOwnershipOfAssetItem(inflater);
        initMarketsStaLeverageMagnifiesBothGainsAndLossesItem(inflater);
        initMarketsStaMarginCallItem(inflater);
        initMarketsStaWhatCanYouDoToAvoidMarginStopItem(inflater);
        initMarketsStaVolatilityIsWhenItem(inflater);
        initPolicyItem(inflater);

    }

    @Override
    protected void setDataFromTO(){
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        // Each spinner is set to the answer stored in the model; none is null-checked, so all must
        // exist after initSignUpStepItems.
        selectSpinnerItem(marketsStaWhatDoesCFDItemSpinner, registrationModel.getCfdStandFor());
        selectSpinnerItem(marketsStaWhatHappenToThePriceOfAppleItemSpinner, registrationModel.getPriceAppleDrops());
        selectSpinnerItem(marketsStaKnowledgeOfMarketsSpinner, registrationModel.getKnowledgeOfMarkets());
        selectSpinnerItem(marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner, registrationModel.getMaxAmountLeverage());
        selectSpinnerItem(marketsStaCorrectAboutFXAndCFDSpinner, registrationModel.getTrueAboutCFD());
        selectSpinnerItem(marketsStaWhenDoYouGetOwnershipOfAssetSpinner, registrationModel.getCfdOwnerAsset());
        selectSpinnerItem(marketsStaLeverageMagnifiesBothGainsAndLossesSpinner, registrationModel.getLeverageRisks());
        selectSpinnerItem(marketsStaMarginCallSpinner, registrationModel.getMarginCall());
        selectSpinnerItem(marketsStaWhatCanYouDoToAvoidMarginStopSpinner, registrationModel.getAvoidMarginStop());
        selectSpinnerItem(marketsStaVolatilityIsWhenSpinner, registrationModel.getVolatilityMarketFluctuates());
    }

    // The electronic verification item is shown only for Australia
    protected void updateElectronicVerificationItem(){
        // Ordinal equality within one enum type matches comparing the constants themselves:
        // AUSTRALIA passes and any other country takes the else branch. getCountry must not return
        // null here.
        if(getDataHolder().getRegistrationModel().getCountry().ordinal() == MarketsCountryEnum.AUSTRALIA.ordinal()){
            // Removed first in both branches, so the Australian path rebuilds from nothing and
            // other countries are left without the item.
            terminateCheckBoxField(eVerificationCheckBox, eVerificationContainer);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            initElectronicVerificationItem(inflater);
        }else{
            terminateCheckBoxField(eVerificationCheckBox, eVerificationContainer);
        }
    }

    protected void updatePolicyItem(){
        // Removes the existing policy item, then builds a fresh one with a new inflater from the
        // context.
        terminateCheckBoxField(policyCheckBox, policyContainer);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initPolicyItem(inflater);
    }
}
