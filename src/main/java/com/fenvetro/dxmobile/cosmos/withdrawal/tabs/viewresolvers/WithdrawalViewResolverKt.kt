/*
 * Builds the phone number field shared by withdrawal forms, pairing a country code input and a
 * number input in one PhoneTextItem. Hints are localized through the application's localization
 * manager and reused as the field names in the two empty-value checks. The number's validity is
 * judged by libphonenumber, and each input's text goes to its own callback, so the caller alone
 * decides where the values are stored.
 */
@file:JvmName("WithdrawalViewResolverKt")

package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import android.content.Context
import android.text.Editable
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.PhoneTextItem
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ralmetro.android.R

/**
 * Creates phone number field.
 */
internal fun createPhoneNumberItem(
    provider: FieldValidationErrorStringProvider,
    context: Context,
    onCountryCodeChanged: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
): ValidationItem<*> {
    val loc = (context.applicationContext as CosmosApplication).localizationManager

    val codeHintText = loc.getText(R.string.Il0)
    val phoneHintText = loc.getText(R.string.An0)

    // MpesaViewResolver looks up the code and number input ids set here to restore saved values,
    // so the two must stay in step.
    return PhoneTextItem()
        .setLayoutId(R.layout.Nj)
        .setCodeInputId(R.id.No)
        .setInputId(R.id.Po)
        .setErrorId(R.id.Oo)
        .setCodeHintText(codeHintText)
        .setPhoneHintText(phoneHintText)
        .setValidators(
            EmptyValueValidator(provider, codeHintText),
            EmptyValueValidator(provider, phoneHintText),
            object : FieldValueValidator {
                // Any value the parser rejects counts as invalid instead of throwing, so a
                // half-typed number just reports the phone error.
                override fun validateValue(value: String): Boolean {
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    return try {
                        phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(value, ""))
                    } catch (e: NumberParseException) {
                        false
                    }
                }

                override fun getErrorString(): String {
                    return provider.phoneError
                }
            },
        )
        .setCodeTextWatcher(object : SimpleTextWatcher() {
            // These watchers only forward the text; unlike the edit text items in
            // WithdrawalViewResolver, they do not call onDataSetChanged.
            override fun afterTextChanged(s: Editable) {
                onCountryCodeChanged(s.toString())
            }
        })
        .setPhoneTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                onPhoneNumberChanged(s.toString())
            }
        })
}
