/*
 * Builds the trading-experience page of the partial sign-up flow, adding questions only where the
 * partial registration model lacks an answer, then filling the widgets from the registration
 * model. initSignUpStepItems must run before setDataFromTO, because setDataFromTO uses the widgets
 * it creates. It also resets missing answers to UNKNOWN in the registration model before they are
 * displayed. The has-experience and policy items are always added, so setDataFromTO uses them
 * without null checks, while the spinners and the familiar-services field are optional and are
 * checked first.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpTradingExperienceViewHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class PartialSignUpTradingExperienceViewHolder extends SignUpTradingExperienceViewHolder {

    @Override
    protected PartialSignUpDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreatePartialSignUpDataHolder(getApp());
    }

    public PartialSignUpTradingExperienceViewHolder(Context context, View rootView,
                                                    UIEventListener performer, SignUpNextBtnInterface nextBtnInterface) {
        super(context, rootView, performer, nextBtnInterface);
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
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RegistrationModel registrationModel = getDataHolder().getPartialRegistrationModel();
        // For each missing answer, the registration model is cleared to UNKNOWN before the widget
        // is added, so setDataFromTO selects UNKNOWN instead of a value left over in that model.
        if (registrationModel.getCfdTradingExperience().equals(MarketsTradingExperienceEnum.UNKNOWN)) {
            getDataHolder().getRegistrationModel().setCfdTradingExperience(MarketsTradingExperienceEnum.UNKNOWN);
            initTradingExperienceItem(inflater);
        }
        // Volume and frequency are asked only when the partial model marks them visible and holds
        // no value for them; each is inserted one past the parent position of the experience
        // spinner, computed when that item is added.
        if (registrationModel.isCfdTradingVolumeVisible() && registrationModel.getCfdTradingVolume().equals(MarketsTradingVolumeEnum.UNKNOWN)) {
            getDataHolder().getRegistrationModel().setCfdTradingVolume(MarketsTradingVolumeEnum.UNKNOWN);
            initTradingVolumeItem(inflater, getViewParentPosition(tradingExperienceSpinner) + 1);
        }
        if (registrationModel.isCfdTradingFrequencyVisible() && registrationModel.getCfdTradingFrequency().equals(MarketsTradingFrequencyEnum.UNKNOWN)) {
            getDataHolder().getRegistrationModel().setCfdTradingFrequency(MarketsTradingFrequencyEnum.UNKNOWN);
            initTradingFrequencyItem(inflater, getViewParentPosition(tradingExperienceSpinner) + 1);
        }
        initHasExperienceItem(inflater);
        // The familiar-services question is added only when no services are on file.
        if (registrationModel.getFamiliarServicesList().isEmpty()) {
            initFamiliarServiceTypesItem(inflater);
        }
        initPolicyItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.PARTIAL);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (tradingExperienceSpinner != null) {
            selectSpinnerItem(tradingExperienceSpinner, registrationModel.getCfdTradingExperience());
        }
        if (tradingFrequencySpinner != null) {
            selectSpinnerItem(tradingFrequencySpinner, registrationModel.getCfdTradingFrequency());
        }
        if (tradingVolumeSpinner != null) {
            selectSpinnerItem(tradingVolumeSpinner, registrationModel.getCfdTradingVolume());
        }
        // When the experience question was just added, its value is UNKNOWN, so the yes/no radios
        // keep their initial state. Boolean.parseBoolean returns true only for "true" in any
        // letter case, so null or any other text checks No.
        if (!MarketsTradingExperienceEnum.UNKNOWN.equals(registrationModel.getCfdTradingExperience())) {
            boolean haveFinancialExperience = Boolean.parseBoolean(registrationModel.haveFinancialExperience());
            hasExperienceYes.setChecked(haveFinancialExperience);
            hasExperienceNo.setChecked(!haveFinancialExperience);
        }
        // The title is built twice from the same list, and the field is filled only when that
        // title is non-empty.
        if (familiarServiceTypesTiL != null && !TextUtils.isEmpty(getFamiliarServiceTypesTitle(
                registrationModel.getFamiliarServicesList()))) {
            setTextInputLayoutValue(familiarServiceTypesTiL, getFamiliarServiceTypesTitle(registrationModel.getFamiliarServicesList()));
        }
        // The policy checkbox follows the data holder's accepted flag, not the registration model.
        policyCheckBox.setChecked(getDataHolder().isPolicyAccepted());

        // An empty string marks the politically-exposed question as unanswered and leaves both
        // radios unchanged; any other value follows the same parseBoolean rule as above.
        if (!registrationModel.isPoliticallyExposedPerson().equals("")) {
            boolean isPoliticallyExposedPerson = Boolean.parseBoolean(registrationModel.isPoliticallyExposedPerson());
            politicallyExposedPersonYes.setChecked(isPoliticallyExposedPerson);
            politicallyExposedPersonNo.setChecked(!isPoliticallyExposedPerson);
        }
    }

}
