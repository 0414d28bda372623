/*
 * Builds the trading-experience sign-up page and restores saved answers into it. The constructor
 * inflates the items, fills them from the registration model, and only then calls
 * initRegistrationMode. The frequency and volume items exist only when the model marks them
 * visible, so those spinners are null-checked before use. The marketing checkbox is read from the
 * model and, when the stored value was never set, written back into it.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpTradingExperienceViewHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class FullSignUpTradingExperienceViewHolder extends SignUpTradingExperienceViewHolder {
    public FullSignUpTradingExperienceViewHolder(Context context, View view, UIEventListener listener, SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, view, listener, signUpNextBtnInterface);
        initSignUpStepItems();
        setDataFromTO();
        initRegistrationMode();
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        initTradingExperienceItem(inflater);
        if (registrationModel.isCfdTradingFrequencyVisible()) {
            // Each optional item goes just below the previous one: frequency one position after
            // the experience spinner's parent, and volume one after the frequency spinner's. The
            // order on screen is therefore experience, frequency, volume, even though these items
            // are added later.
            initTradingFrequencyItem(inflater, getViewParentPosition(tradingExperienceSpinner) + 1);
        }
        if (registrationModel.isCfdTradingVolumeVisible()) {
            initTradingVolumeItem(inflater, getViewParentPosition(tradingFrequencySpinner) + 1);
        }
        initHasExperienceItem(inflater);
        initFamiliarServiceTypesItem(inflater);
        initPolicyItem(inflater);
        initMessagesAndUpdatesItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

        selectSpinnerItem(tradingExperienceSpinner, registrationModel.getCfdTradingExperience());

        if (tradingFrequencySpinner != null) {
            selectSpinnerItem(tradingFrequencySpinner, registrationModel.getCfdTradingFrequency());
        }

        if (tradingVolumeSpinner != null) {
            selectSpinnerItem(tradingVolumeSpinner, registrationModel.getCfdTradingVolume());
        }

        // The yes/no experience question is restored only once a trading experience is chosen;
        // parseBoolean turns "true" into Yes and any other text into No.
        if (!MarketsTradingExperienceEnum.UNKNOWN.equals(registrationModel.getCfdTradingExperience())) {
            boolean isAccepted = Boolean.parseBoolean(registrationModel.haveFinancialExperience());
            hasExperienceYes.setChecked(isAccepted);
            hasExperienceNo.setChecked(!isAccepted);
        }

        // The familiar-services title is built from the saved list and written only when it is
        // non-empty, so an empty selection leaves the field showing what it already had.
        if (familiarServiceTypesTiL != null &&
                !TextUtils.isEmpty((getFamiliarServiceTypesTitle(registrationModel.getFamiliarServicesList())))) {
            setTextInputLayoutValue(familiarServiceTypesTiL,
                    getFamiliarServiceTypesTitle(registrationModel.getFamiliarServicesList()));
        }

        // Policy acceptance is read from the data holder, not from the registration model.
        policyCheckBox.setChecked(getDataHolder().isPolicyAccepted());

        updateMessagesAndUpdatesCheckBox();


        // Empty text means unanswered and leaves both buttons unchecked.
        if (!registrationModel.isPoliticallyExposedPerson().equals("")) {
            boolean isPoliticallyExposed = Boolean.parseBoolean(registrationModel.isPoliticallyExposedPerson());
            politicallyExposedPersonYes.setChecked(isPoliticallyExposed);
            politicallyExposedPersonNo.setChecked(!isPoliticallyExposed);
        }
    }

    /**
     * Shows the stored marketing choice. If the underlying sign-up value was never initialised,
     * the displayed default is saved back into the model so that later steps see an explicit
     * value.
     */
    protected void updateMessagesAndUpdatesCheckBox() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        messagesAndUpdatesCheckBox.setChecked(registrationModel.isMarketingAllowed());
        if (!registrationModel.getMarketsSignUpTO().getMarketingAllowed().isInited())
            registrationModel.setMarketingAllowed(messagesAndUpdatesCheckBox.isChecked());
    }
}
