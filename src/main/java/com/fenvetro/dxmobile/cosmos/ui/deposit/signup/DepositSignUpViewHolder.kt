/*
 * Builds the personal-info form of the deposit sign-up: first name, last name, date of birth,
 * address, city, country and policy checkbox. The init block runs in a fixed order: it creates the
 * items, fills in a default country, and then copies the registration model into the fields. The
 * data holder comes from the same DataHolderHelper call that the controller and pager use, so
 * field values reach the submitted signUpTO through it.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.signup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPersonalInfoViewHolder
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import ua.gartevan.cosmos.utils.DataHolderHelper
import java.util.ArrayList
import java.util.GregorianCalendar

class DepositSignUpViewHolder(
    context: Context,
    resultView: View,
    listener: UIEventListener,
    nextBtnListener: SignUpNextBtnInterface
) : SignUpPersonalInfoViewHolder(
    context, resultView, listener, nextBtnListener
) {
    override fun getDataHolder(): SignUpDataHolder =
        DataHolderHelper.getOrCreateDepositSignUpDataHolder(app)

    override fun getSignUpStepNumber(): Int {
        // Returns the position of the personal-info item in the holder's screen items; with the
        // deposit holder's single item, this is the first position.
        return dataHolder.getScreenItemPosition(SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE)
    }

    /**
     * The items are created in the order they appear on the form, and they must exist before
     * setDataFromTO writes values into them.
     */
    override fun initSignUpStepItems() {
        // Retrieves an instance of LayoutInflater
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Initialize first name item
        initFirstNameItem(inflater)

        // Initialize last name item
        initLastNameItem(inflater)

        // Initialize date of birth item
        initDateOfBirthItem(inflater)

        // Initialize address item
        initAddressItem(inflater)

        // Initialize city item
        initCityItem(inflater)

        // Initialize country item
        initCountryItem(inflater)

        // Initialize policy item
        initPolicyItem(inflater)
    }

    override fun setDataFromTO() {
        // Forces FULL mode on the shared TO each time the fields are loaded.
        dataHolder.signUpTO.mode = MarketsSignUpModeEnum.FULL
        val registration = dataHolder.registrationModel
        setEditTextFieldValue(firstNameView, registration.firstName)
        setEditTextFieldValue(lastNameView, registration.lastName)
        // A yearOfBirth of 0 means no birth date, and the field is left empty. The stored month is
        // 1-based while GregorianCalendar uses 0-based months, so a stored 3 becomes 2, which is
        // March.
        if (registration.yearOfBirth != 0) {
            val gc =
                GregorianCalendar(registration.yearOfBirth, registration.monthOfBirth - 1, registration.dayOfBirth)
            setEditTextFieldValue(dateOfBirth, dateFormat.format(gc.time))
        }
        setEditTextFieldValue(address, registration.address)
        setEditTextFieldValue(city, registration.city)
        // The spinner is filled only when it is empty, so reloading does not append the countries
        // a second time.
        if (countrySpinner.count == 0) {
            val allowedCountries =
                Countries.ALLOWED_COUNTRIES
            if (allowedCountries.size > 0) {
                // Copies the allowed countries and adds a trailing null entry. Selecting index 0
                // then picks the first allowed country, not the null entry.
                val items: MutableList<MarketsCountryEnum?> = ArrayList<MarketsCountryEnum?>(allowedCountries)
                items.add(null)
                @Suppress("UNCHECKED_CAST")
                (countrySpinner.adapter as PopupListAdapter<MarketsCountryEnum?>).updateData(items)
                countrySpinner.setSelection(0)
            }
        }
        // An UNKNOWN country leaves the current spinner selection unchanged.
        if (registration.country != MarketsCountryEnum.UNKNOWN) {
            selectSpinnerItem(countrySpinner, registration.country)
        }
        policyCheckBox.setChecked(dataHolder.registrationModel.fullRegistrationTermsAndConditions.value)
        registration.sync()
    }

    private fun setDefaultValues() {
        val registrationModel = dataHolder.registrationModel
        // The profile country is used as a default only when Countries.getAllowedCountry returns a
        // non-null value for it.
        val defaultCountry = Countries.getAllowedCountry(
            UserInfoLO.getInstance(app.registry).userInfo.userData.country
        )
        // The default never overwrites a country that is already chosen. Writing it into the model
        // lets setDataFromTO select it again afterwards.
        if (registrationModel.country == MarketsCountryEnum.UNKNOWN && defaultCountry != null) {
            MarketsTextFieldUtils.selectSpinnerItem(
                countrySpinner,
                defaultCountry
            )
            registrationModel.country = defaultCountry
        }
    }

    /**
     * setDefaultValues runs before setDataFromTO, so the default country is in the registration
     * model when the fields are filled.
     */
    init {
        initSignUpStepItems()
        setDefaultValues()
        setDataFromTO()
    }
}
