/*
 * Builds and fills the personal-info step of the full sign-up form. The constructor runs three
 * steps in order: initSignUpStepItems inflates the field rows, setDefaultValues seeds the country
 * code, language, country and citizenship from the logged-in user's data where the registration
 * model has none, and setDataFromTO copies saved registration values into the views. setDataFromTO
 * also sets the sign-up transfer object to FULL mode and ends by enabling or disabling the core
 * personal fields according to the deposit sign-up data holder. Optional views such as the country
 * code, phone, place of birth, nationality and politically-exposed controls are null-checked
 * before use.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.CountryRecord;
import com.fenvetro.dxmobile.cosmos.common.util.Languages;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPersonalInfoViewHolder;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * Full sign up personal info view holder implementation
 */
public class FullSignUpPersonalInfoViewHolder extends SignUpPersonalInfoViewHolder {

    /**
     * Order matters: the views must be inflated before any value is written, and defaults run
     * before saved data so saved values can replace them.
     */
    public FullSignUpPersonalInfoViewHolder(Context context,
                                            View signUpView,
                                            UIEventListener eventListener,
                                            SignUpNextBtnInterface signUpNextBtn) {
        super(context, signUpView, eventListener, signUpNextBtn);
        initSignUpStepItems();
        setDefaultValues();
        setDataFromTO();
    }

    /**
     * Reads the edit permission from the deposit sign-up data holder, creating that holder if
     * absent, and applies it to first name, last name, date of birth, address, city and country;
     * phone, zip code and citizenship are not touched here.
     */
    private void updateStateDepositRequiredFields() {
        //lock personal data fields when editing is not allowed
        boolean isEnabled = DataHolderHelper.Companion.getOrCreateDepositSignUpDataHolder(getApp()).isPersonalDataEditEnabled();
        firstNameView.setEnabled(isEnabled);
        lastNameView.setEnabled(isEnabled);
        dateOfBirth.setEnabled(isEnabled);
        address.setEnabled(isEnabled);
        city.setEnabled(isEnabled);
        countrySpinner.setEnabled(isEnabled);
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is the position of the personal-info screen in the data holder, not a
        // fixed index.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        // The literal "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");

        initFirstNameItem(inflater);
        initLastNameItem(inflater);
        initPhoneItem(inflater);
        initDateOfBirthItem(inflater);
        initAddressItem(inflater);
        initZipCodeItem(inflater);
        initCityItem(inflater);
        initCountryItem(inflater);
        initCitizenshipItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        // Every load of this step switches the transfer object to full-mode sign-up.
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.FULL);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

        setEditTextFieldValue(firstNameView, registrationModel.getFirstName());

        setEditTextFieldValue(lastNameView, registrationModel.getLastName());

        // A zero country code means none is stored, so the view keeps the prefix that
        // setDefaultValues wrote.
        if (registrationModel.getCountryCode() != 0 && countryCodeView != null) {
            String countryCode = String.valueOf(registrationModel.getCountryCode());
            setEditTextFieldValue(countryCodeView, countryCode);
        }

        if (phoneView != null)
            setEditTextFieldValue(phoneView, registrationModel.getPhone());

        // A zero year means no birth date is stored. The model month is one-based while
        // GregorianCalendar months are zero-based, so model month 3 becomes calendar index 2,
        // which is March.
        if (registrationModel.getYearOfBirth() != 0) {
            Date date = new GregorianCalendar(
                    registrationModel.getYearOfBirth(),
                    registrationModel.getMonthOfBirth() - 1,
                    registrationModel.getDayOfBirth()).getTime();

            setEditTextFieldValue(dateOfBirth, dateFormat.format(date));
        }

        setEditTextFieldValue(address, registrationModel.getAddress());

        setEditTextFieldValue(zipCode, registrationModel.getZipCode());

        setEditTextFieldValue(city, registrationModel.getCity());

        // The country list is filled only when the spinner is empty and allowed countries exist; a
        // null entry is appended after the real countries as an empty choice, and index 0, the
        // first allowed country, is selected.
        if (countrySpinner.getCount() == 0 && Countries.ALLOWED_COUNTRIES.size() > 0) {
            List emptyRecordList = new ArrayList<>(Countries.ALLOWED_COUNTRIES);
            emptyRecordList.add(null); //add fake country record with empty data
            ((PopupListAdapter) countrySpinner.getAdapter()).updateData(emptyRecordList);
            countrySpinner.setSelection(0);
        }

        // UNKNOWN means no saved choice, so the spinner keeps its current selection.
        if (!registrationModel.getCountry().equals(MarketsCountryEnum.UNKNOWN))
            selectSpinnerItem(countrySpinner, registrationModel.getCountry());
        if (!registrationModel.getCitizenship().equals(MarketsCountryEnum.UNKNOWN))
            selectSpinnerItem(citizenshipSpinner, registrationModel.getCitizenship());

        if (placeOfBirthSpinner != null && !registrationModel.getPlaceOfBirth().equals(MarketsCountryEnum.UNKNOWN)) {
            selectSpinnerItem(placeOfBirthSpinner, registrationModel.getPlaceOfBirth());
        }
        if (nationalitySpinner != null && !registrationModel.getNationality().equals(MarketsCountryEnum.UNKNOWN)) {
            selectSpinnerItem(nationalitySpinner, registrationModel.getNationality());
        }
        // The flag is stored as text; empty or the literal "null" means unanswered and leaves both
        // radio buttons as they were. Otherwise "true" in any letter case checks yes, and any
        // other text checks no.
        if (politicallyExposedYes != null &&
                !TextUtils.isEmpty(registrationModel.isPoliticallyExposedPerson()) &&
                !"null".equals(registrationModel.isPoliticallyExposedPerson())) {
            boolean isChecked = Boolean.parseBoolean(registrationModel.isPoliticallyExposedPerson());
            politicallyExposedYes.setChecked(isChecked);
            politicallyExposedNo.setChecked(!isChecked);
        }

        // Runs last so the lock is applied after all values are written.
        updateStateDepositRequiredFields();
    }

    /**
     * Fills defaults from the user's stored country only where the registration model is still
     * empty.
     */
    protected void setDefaultValues() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        UserDataTO userDataTO = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getUserData();

        if (registrationModel.getCountryCode() == 0 && countryCodeView != null) {
            CountryRecord record = Countries.getCountryRecord(userDataTO.getCountry());
            // A country with no record gets an empty prefix.
            countryCodeView.setText(record != null ? String.valueOf(record.getCallPrefix()) : "");
        }

        Locale locale = Locale.getDefault();
        // The language is always overwritten from the device locale, even when the model already
        // held one.
        registrationModel.setLanguage(Languages.LANGUAGES_LIST.get(Languages.getPosition(locale)));

        // Country is resolved through getAllowedCountry and citizenship through getCountry, so the
        // two defaults may differ.
        MarketsCountryEnum defaultCountry = Countries.getAllowedCountry(userDataTO.getCountry());
        MarketsCountryEnum defaultCitizenShip = Countries.getCountry(userDataTO.getCountry());
        // Applies only when no country is stored and a default was found; both spinners and the
        // model are updated so later reads agree.
        if (registrationModel.getCountry().equals(MarketsCountryEnum.UNKNOWN) && defaultCountry != null) {
            MarketsTextFieldUtils.selectSpinnerItem(countrySpinner, defaultCountry);
            MarketsTextFieldUtils.selectSpinnerItem(citizenshipSpinner, defaultCitizenShip);
            registrationModel.setCountry(defaultCountry);
            registrationModel.setCitizenship(defaultCitizenShip);
        }
    }
}
