/*
 * Fills the tax-information sign-up page by creating its items and then copying the saved
 * registration answers into them. The constructor calls initSignUpStepItems before setDataFromTO,
 * because the second reads the spinners, fields and radio buttons that the first inflates.
 * setDataFromTO loads the country, TIN numbers, TIN-absence reason and US-taxable answer, then
 * applies the Italian TIN rule and refreshes the disclaimer, and calls sync on the model last. The
 * page number comes from where the tax-information title sits in the data holder's screen list,
 * not from a fixed index.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpTaxInfoViewHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class FullSignUpTaxInfoViewHolder extends SignUpTaxInfoViewHolder {
    public FullSignUpTaxInfoViewHolder(Context context, View view, UIEventListener listener,
                                       SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, view, listener, signUpNextBtnInterface);

        initSignUpStepItems();

        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_TAX_INFORMATION_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        initCountryOfTaxItem(inflater);
        initMaintainTinItem(inflater);
        initTaxableInUSItem(inflater);
        initTaxInformationDisclaimerItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        onHaveTinChanged(true);
        onHaveMoreThanOneTINChanged(true);
        // The country label is set only when the registration country has an entry in
        // Countries.COUNTRIES; a country missing from that map leaves the label as it was.
        if (countryOfTaxCountry != null && Countries.COUNTRIES.get(registrationModel.getCountry()) != null) {
            countryOfTaxCountry.setText(Countries.COUNTRIES.get(
                    registrationModel.getCountry()).getTitleId());
        }

        if (countryOfTaxSpinner != null) {
            selectSpinnerItem(countryOfTaxSpinner, registrationModel.getCountry());
        }

        // Each view is null-checked, so restoring still runs when an item's view was not created.
        if (provideTinDetailsView != null) {
            provideTinDetailsView.setText(registrationModel.getHomeTinNumber());
        }

        if (haveMoreThanOneTINCheckBox != null) {
            haveMoreThanOneTINCheckBox.setChecked(registrationModel.isProvideSecondaryTinVisible());
        }

        if (secondaryTinCountrySpinner != null) {
            selectSpinnerItem(secondaryTinCountrySpinner, registrationModel.getSecondaryTinCountry());
        }

        if (provideSecondaryTinView != null) {
            provideSecondaryTinView.setText(registrationModel.getSecondaryTinNumber());
        }

        // An unanswered TIN question is stored as BooleanTO.EMPTY, and in that case neither Yes
        // nor No is checked, so the user must pick one.
        if (maintainTinRadioGroup != null && registrationModel.getHaveTin() != BooleanTO.EMPTY) {
            if (registrationModel.getHaveTin().getValue()) {
                maintainTinYes.setChecked(true);
            } else {
                maintainTinNo.setChecked(true);
            }
        }

        if (tinAbsenceSpinner != null) {
            selectSpinnerItem(tinAbsenceSpinner, registrationModel.getHomeTinAbsenceReason());
        }

        // The US-taxable answer is kept as text: empty text and the literal "null" both mean
        // unanswered and leave both buttons untouched. Otherwise Boolean.parseBoolean maps only
        // "true" (in any case) to Yes, and "false" or any other text checks No.
        if (!TextUtils.isEmpty(registrationModel.isTaxableInUSA())
                && !"null".equals(registrationModel.isTaxableInUSA())) {
            boolean isAccepted = Boolean.parseBoolean(registrationModel.isTaxableInUSA());
            taxableInUsYes.setChecked(isAccepted);
            taxableInUsNo.setChecked(!isAccepted);
        }

        // Runs after the TIN fields are filled, so for Italian applicants the national identifier
        // replaces the home TIN and the radio choice loaded above.
        doCountrySpecificValdation();

        updateTaxInformationDisclaimerText();
        registrationModel.sync();
    }

    /**
     * In every case other than the Italian one, the TIN controls are re-enabled, so a lock set by
     * an earlier call is lifted once the country, citizenship or identifier no longer qualify.
     */
    private void doCountrySpecificValdation() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        MarketsCountryEnum registrationCountry = registrationModel.getCountry();
        MarketsCountryEnum citizenship = registrationModel.getCitizenship();

        // Italian country and citizenship: the national identifier is used as the TIN and locked
        if (registrationCountry == MarketsCountryEnum.ITALY && citizenship == MarketsCountryEnum.ITALY
                && !TextUtils.isEmpty(registrationModel.getNationalCountryIdentifier())) {
            maintainTinYes.setChecked(true);
            provideTinDetailsView.setText(registrationModel.getNationalCountryIdentifier());

            maintainTinYes.setEnabled(false);
            maintainTinNo.setEnabled(false);
            provideTinDetailsView.setEnabled(false);
        } else {
            maintainTinYes.setEnabled(true);
            maintainTinNo.setEnabled(true);
            if (provideTinDetailsView != null) {
                provideTinDetailsView.setEnabled(true);
            }
        }


    }

}
