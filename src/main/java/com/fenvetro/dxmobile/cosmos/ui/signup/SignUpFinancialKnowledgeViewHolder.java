/*
 * Builds the rows of a sign-up page made of spinner questions, plus an electronic-verification
 * checkbox and a policy checkbox, and writes each answer into the data holder as soon as the user
 * makes it. Each spinner row is inflated, turned into a spinner by addSpinnerField from an option
 * list and a callback, and then registered with addSpinnerFieldValidator. The callback stores the
 * chosen enum on the registration model and clears that spinner's validation error. The two
 * checkbox rows are added straight to itemsContainer and write to the data holder on every toggle.
 * Nothing in this class calls its init methods, so a subclass chooses which rows to build and in
 * what order.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaCfdStandFor;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaCorrectAboutFXAndCFD;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaKnowledgeOfMarkets;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaLeverageMagnifiesBothGainsAndLosses;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaMarginCall;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaVolatilityIsWhen;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaWhatCanYouDoToAvoidMarginStop;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaWhatHappenToYourApple;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaWhatIsTheMaximumAmountYouCanOpen;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsStaWhenDoYouGetOwnershipOfAsset;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLeverageRisksEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMarginCallEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMaxAmountLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaPriceAppleDropsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.fenvetro.mobtr.api.BaseEnum;
import com.ralmetro.android.R;

public abstract class SignUpFinancialKnowledgeViewHolder extends SignUpPageViewHolder {

    /**
     * Kept as fields so that subclasses and the validators can reach the row views after the init
     * method returns. Each one stays null until its init method runs.
     */
    protected View eVerificationContainer;
    protected CheckBox eVerificationCheckBox;

    /**
     * Each spinner field is assigned by its own init method. Its selection callback reads it back
     * to find that spinner's validator by view id.
     */
    protected Spinner marketsStaCorrectAboutFXAndCFDSpinner;
    protected Spinner marketsStaKnowledgeOfMarketsSpinner;
    protected Spinner marketsStaLeverageMagnifiesBothGainsAndLossesSpinner;

    protected Spinner marketsStaMarginCallSpinner;
    protected Spinner marketsStaVolatilityIsWhenSpinner;
    protected Spinner marketsStaWhatCanYouDoToAvoidMarginStopSpinner;

    protected Spinner marketsStaWhatDoesCFDItemSpinner;
    protected Spinner marketsStaWhatHappenToThePriceOfAppleItemSpinner;
    protected Spinner marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner;

    protected Spinner marketsStaWhenDoYouGetOwnershipOfAssetSpinner;
    /**
     * The policy row views, set only by initPolicyItem.
     */
    protected View policyContainer;
    protected CheckBox policyCheckBox;

    /**
     * All setup is passed to the superclass. No row exists until a subclass calls one of the init
     * methods.
     */
    public SignUpFinancialKnowledgeViewHolder(Context context, View container, UIEventListener passedListener,
                                              SignUpNextBtnInterface nextBtnListener) {
        super(context, container, passedListener, nextBtnListener);
    }

    /**
     * Overridden with an empty body, so this class adds no rows through this hook.
     */
    @Override
    protected void initSignUpStepItems() {
    }

    /**
     * Inflates the row without a parent, sets its text from the localization manager, and appends
     * it to itemsContainer here, unlike the spinner rows.
     */
    protected void initElectronicVerificationItem(LayoutInflater layoutInflater) {
        eVerificationContainer = layoutInflater.inflate(R.layout.Bf, null);
        TextView electronicVerificationTitle = (TextView) eVerificationContainer.findViewById(R.id.xv);
        electronicVerificationTitle.setText(getApp().getLocalizationManager().getText(R.string.X00));

        eVerificationCheckBox = (CheckBox) eVerificationContainer.findViewById(R.id.wv);
        itemsContainer.addView(eVerificationContainer);

        // Writes the flag on every change, so unchecking turns it off again in the registration
        // model. No validator is registered for this row.
        eVerificationCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            getDataHolder().getRegistrationModel().setElectronicVerificationEnabled(b);
        });
        // The help text comes from the Android string resources through getContext(), not from the
        // localization manager used for the title above.
        addQuestionMarkListener(R.id.yv, getContext().getString(R.string.F40));
    }

    /**
     * Sets the pattern that every spinner row repeats. It inflates a detached container, builds a
     * callback, lets addSpinnerField create the spinner from the option list, then registers a
     * validator for that spinner. The container is handed to addSpinnerField rather than added to
     * itemsContainer here.
     */
    protected void initMarketsStaCorrectAboutFXAndCFDItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Wg, null);
        MarketsTextFieldUtils.SpinnerSelectCallBack marketsStaCorrectAboutFXAndCFDCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                // The cast relies on addSpinnerField passing back only values from the list given
                // with this callback. An enum of any other type would throw ClassCastException.
                getDataHolder().getRegistrationModel().setTrueAboutCFD((MarketsStaTrueAboutCFDEnum) baseEnum);
                // The spinner field is read when the user selects, which is after the assignment
                // below has run. Its validator must already be in validatorMap, because the result
                // of get is dereferenced directly.
                validatorMap.get(marketsStaCorrectAboutFXAndCFDSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                // Option labels come from a lookup keyed by the enum value, which yields a string
                // resource id.
                return MarketsStaCorrectAboutFXAndCFD.MARKETS_STA_CORRECT_ABOUT_CFD.get(baseEnum);
            }
        };
        marketsStaCorrectAboutFXAndCFDSpinner = addSpinnerField(container, R.id.Dz,
                MarketsStaCorrectAboutFXAndCFD.MARKETS_STA_CORRECT_ABOUT_CFD_LIST, marketsStaCorrectAboutFXAndCFDCallBack);
        // Registered after the spinner is created because it takes the spinner itself. The entry
        // must be reachable under the spinner's id, which is the key the callback uses.
        addSpinnerFieldValidator(marketsStaCorrectAboutFXAndCFDSpinner, R.id.Cz, -1);
    }

    /**
     * Unlike the previous row, this one sets a title from the localization manager before building
     * its spinner.
     */
    protected void initMarketsStaKnowledgeOfMarketsItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Tg, null);
        TextView marketsStaKnowledgeOfMarketsTitle = (TextView) container.findViewById(R.id.vz);
        // Gives the localized title text for the row.
        marketsStaKnowledgeOfMarketsTitle.setText(getApp().getLocalizationManager().getText(R.string.a10));
        MarketsTextFieldUtils.SpinnerSelectCallBack marketsStaKnowledgeOfMarketsCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                // Stores the market-knowledge answer on the registration model.
                getDataHolder().getRegistrationModel().setKnowledgeOfMarkets((MarketsStaKnowledgeOfMarketsEnum) baseEnum);
                validatorMap.get(marketsStaKnowledgeOfMarketsSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return MarketsStaKnowledgeOfMarkets.MARKETS_STA_KNOWLEDGE_OF_MARKETS.get(baseEnum);
            }
        };

        // The result must be assigned to the field before any selection, since the callback reads
        // this field.
        marketsStaKnowledgeOfMarketsSpinner = addSpinnerField(container, R.id.xz,
                MarketsStaKnowledgeOfMarkets.MARKETS_STA_KNOWLEDGE_OF_MARKETS_LIST, marketsStaKnowledgeOfMarketsCallBack);
        addSpinnerFieldValidator(marketsStaKnowledgeOfMarketsSpinner, R.id.wz, -1);
    }

    /**
     * Same pattern as the other spinner rows. Here the answer goes to setLeverageRisks.
     */
    protected void initMarketsStaLeverageMagnifiesBothGainsAndLossesItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Uf, null);
        MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack =
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum baseEnum) {
                        getDataHolder().getRegistrationModel().setLeverageRisks((MarketsStaLeverageRisksEnum) baseEnum);
                        validatorMap.get(marketsStaLeverageMagnifiesBothGainsAndLossesSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaLeverageMagnifiesBothGainsAndLosses
                                .MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES.get(baseEnum);
                    }
                };
        marketsStaLeverageMagnifiesBothGainsAndLossesSpinner = addSpinnerField(container, R.id.Lw,
                MarketsStaLeverageMagnifiesBothGainsAndLosses.MARKETS_STA_LEVERAGE_MAGNIFIES_BOTH_GAINS_AND_LOSSES_LIST,
                spinnerSelectCallBack);
        addSpinnerFieldValidator(marketsStaLeverageMagnifiesBothGainsAndLossesSpinner, R.id.Kw, -1);
    }

    /**
     * Uses the string variant of the callback. Labels are localization-manager keys resolved in
     * getTitle, not resource ids as in the other rows.
     */
    protected void initMarketsStaMarginCallItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Rg, null);
        MarketsTextFieldUtils.SpinnerSelectStringCallBack spinnerSelectCallBack =
                new MarketsTextFieldUtils.SpinnerSelectStringCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum baseEnum) {
                        // Stores the margin-call answer on the registration model and clears this
                        // spinner's error.
                        getDataHolder().getRegistrationModel().setMarginCall((MarketsStaMarginCallEnum) baseEnum);
                        validatorMap.get(marketsStaMarginCallSpinner.getId()).clearError();
                    }

                    @Override
                    public String getTitle(BaseEnum baseEnum) {
                        // Looks up the key for the enum value, then resolves it to display text
                        // through the localization manager.
                        return getApp().getLocalizationManager().getTextForKey(MarketsStaMarginCall.MARKETS_STA_MARGIN_CALL.get(baseEnum));
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        // Returns -1 in place of a resource id, because the label for this row is
                        // supplied by getTitle.
                        return -1;
                    }
                };
        marketsStaMarginCallSpinner = addSpinnerField(container, R.id.sz,
                MarketsStaMarginCall.MARKETS_STA_MARGIN_CALL_LIST, spinnerSelectCallBack);
        addSpinnerFieldValidator(marketsStaMarginCallSpinner, R.id.rz, -1);
    }

    /**
     * Same pattern as the other spinner rows. Here the answer goes to
     * setVolatilityMarketFluctuates.
     */
    protected void initMarketsStaVolatilityIsWhenItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Og, null);
        MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack =
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum baseEnum) {
                        getDataHolder().getRegistrationModel().setVolatilityMarketFluctuates((MarketsStaVolatilityMarketFluctuatesEnum) baseEnum);
                        validatorMap.get(marketsStaVolatilityIsWhenSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaVolatilityIsWhen.MARKETS_STA_VOLATILITY_IS_WHEN.get(baseEnum);
                    }
                };
        marketsStaVolatilityIsWhenSpinner = addSpinnerField(container, R.id.mz,
                MarketsStaVolatilityIsWhen.MARKETS_STA_VOLATILITY_IS_WHEN_LIST, spinnerSelectCallBack);
        addSpinnerFieldValidator(marketsStaVolatilityIsWhenSpinner, R.id.lz, -1);
    }

    /**
     * Same pattern as the other spinner rows. Here the answer goes to setAvoidMarginStop.
     */
    protected void initMarketsStaWhatCanYouDoToAvoidMarginStopItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Pg, null);
        MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack =
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum baseEnum) {
                        getDataHolder().getRegistrationModel().setAvoidMarginStop((MarketsStaAvoidMarginStopEnum) baseEnum);
                        validatorMap.get(marketsStaWhatCanYouDoToAvoidMarginStopSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaWhatCanYouDoToAvoidMarginStop
                                .MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP.get(baseEnum);
                    }
                };
        marketsStaWhatCanYouDoToAvoidMarginStopSpinner = addSpinnerField(container, R.id.oz,
                MarketsStaWhatCanYouDoToAvoidMarginStop.MARKETS_STA_WHAT_CAN_YOU_DO_TO_AVOID_MARGIN_STOP_LIST, spinnerSelectCallBack);
        addSpinnerFieldValidator(marketsStaWhatCanYouDoToAvoidMarginStopSpinner, R.id.nz, -1);
    }

    /**
     * Same pattern as the other spinner rows. Here the answer goes to setCfdStandFor.
     */
    protected void initMarketsStaWhatDoesCFDItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Qg, null);
        MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum baseEnum) {
                getDataHolder().getRegistrationModel().setCfdStandFor((MarketsStaCfdStandForEnum) baseEnum);
                validatorMap.get(marketsStaWhatDoesCFDItemSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum baseEnum) {
                return MarketsStaCfdStandFor.MARKETS_STA_CFD_STAND.get(baseEnum);
            }
        };
        marketsStaWhatDoesCFDItemSpinner = addSpinnerField(container, R.id.qz,
                MarketsStaCfdStandFor.MARKETS_STA_CFD_STAND_LIST, spinnerSelectCallBack);
        addSpinnerFieldValidator(marketsStaWhatDoesCFDItemSpinner, R.id.pz, -1);
    }

    /**
     * Same pattern as the other spinner rows. Here the answer goes to setPriceAppleDrops.
     */
    protected void initMarketsStaWhatHappenToThePriceOfAppleItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Ug, null);
        MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack =
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum baseEnum) {
                        getDataHolder().getRegistrationModel().setPriceAppleDrops((MarketsStaPriceAppleDropsEnum) baseEnum);
                        validatorMap.get(marketsStaWhatHappenToThePriceOfAppleItemSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaWhatHappenToYourApple
                                .MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE.get(baseEnum);
                    }
                };
        marketsStaWhatHappenToThePriceOfAppleItemSpinner = addSpinnerField(container, R.id.zz,
                MarketsStaWhatHappenToYourApple.MARKETS_STA_WHAT_HAPPEN_TO_YOUR_APPLE_LIST, spinnerSelectCallBack);
        addSpinnerFieldValidator(marketsStaWhatHappenToThePriceOfAppleItemSpinner, R.id.yz, -1);
    }

    /**
     * Same pattern as the other spinner rows. Here the answer goes to setMaxAmountLeverage.
     */
    protected void initMarketsStaWhatIsTheMaximumAmountYouCanOpenItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Sg, null);
        MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack =
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum baseEnum) {
                        getDataHolder().getRegistrationModel().setMaxAmountLeverage((MarketsStaMaxAmountLeverageEnum) baseEnum);
                        validatorMap.get(marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaWhatIsTheMaximumAmountYouCanOpen
                                .MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN.get(baseEnum);
                    }
                };
        marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner = addSpinnerField(container, R.id.uz,
                MarketsStaWhatIsTheMaximumAmountYouCanOpen.MARKETS_STA_WHAT_IS_THE_MAXIMUM_AMOUNT_YOU_CAN_OPEN_LIST,
                spinnerSelectCallBack);
        addSpinnerFieldValidator(marketsStaWhatIsTheMaximumAmountYouCanOpenSpinner, R.id.tz, -1);
    }

    /**
     * Same pattern as the other spinner rows. Here the answer goes to setCfdOwnerAsset.
     */
    protected void initMarketsStaWhenDoYouGetOwnershipOfAssetItem(LayoutInflater layoutInflater) {
        View container = layoutInflater.inflate(R.layout.Vg, null);
        MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack =
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum baseEnum) {
                        getDataHolder().getRegistrationModel().setCfdOwnerAsset((MarketsStaCfdOwnerAssetEnum) baseEnum);
                        validatorMap.get(marketsStaWhenDoYouGetOwnershipOfAssetSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum baseEnum) {
                        return MarketsStaWhenDoYouGetOwnershipOfAsset
                                .MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET.get(baseEnum);
                    }
                };
        marketsStaWhenDoYouGetOwnershipOfAssetSpinner = addSpinnerField(container, R.id.Bz,
                MarketsStaWhenDoYouGetOwnershipOfAsset.MARKETS_STA_WHEN_DO_YOU_GET_OWNERSHIP_OF_ASSET_LIST, spinnerSelectCallBack);
        addSpinnerFieldValidator(marketsStaWhenDoYouGetOwnershipOfAssetSpinner, R.id.Az, -1);
    }

    /**
     * Appends its own container to itemsContainer, like the electronic-verification row. Unlike
     * that row, it also registers a validator.
     */
    protected void initPolicyItem(LayoutInflater layoutInflater) {
        policyContainer = layoutInflater.inflate(R.layout.kg, null);
        policyCheckBox = (CheckBox) policyContainer.findViewById(R.id.Ix);
        TextView policySettingsText = (TextView) policyContainer.findViewById(R.id.Jx);
        itemsContainer.addView(policyContainer);

        policyCheckBox.setOnCheckedChangeListener((button, checked) -> {
            // Stores acceptance on the data holder itself rather than on the registration model.
            // It is written on both check and uncheck.
            getDataHolder().setPolicyAccepted(checked);
            // Only checking clears the error. Unchecking does not raise the error again from here.
            if (checked) {
                validatorMap.get(policyCheckBox).clearError();
            }
        });
        // The policy text is HTML from the localization manager. LinkMovementMethod makes its
        // links respond to taps, which setText alone does not do.
        policySettingsText.setText(Utils.fromHtml(getApp().getLocalizationManager().getSignUpPolicyText()));
        policySettingsText.setMovementMethod(LinkMovementMethod.getInstance());

        // Registers the checkbox with the accept-terms error text from errorProvider.
        addCheckBoxFieldValidator(policyCheckBox, R.id.Lx, errorProvider.getAcceptTermsError());
    }
}
