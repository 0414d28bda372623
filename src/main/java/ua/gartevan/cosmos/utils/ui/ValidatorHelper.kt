/*
 * Maps each FieldType to a fixed, ordered chain of FieldValueValidator objects built once when the
 * helper is constructed, and runs values through them. validate stops at the first validator that
 * fails and passes its error string to the optional callback. On success it passes null, so
 * callers can clear an error they are showing. validatePasswordConfirmation runs the password
 * chain on the confirmation value, then checks that it equals the password. Because the chains are
 * built in field initializers, app's resources and localization must already be usable when the
 * helper is created.
 */
package ua.gartevan.cosmos.utils.ui

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EmailPatternValidator
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.EmailSizeValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.PromoCodeValueSizeValidator
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.ralmetro.android.R

class ValidatorHelper(
    private val app: CosmosApplication,
    private val errorProvider: FieldValidationErrorStringProvider
) {
    enum class FieldType { EMAIL, PHONE, PASSWORD, PROMO_CODE, SIMPLE_LOGIN, BROKER, VerificationCode }

    /**
     * These initializers run in declaration order after the constructor properties are set. Error
     * texts are looked up once here, not on each validation.
     */
    private val emailValidators = createEmailValidators()
    private val phoneValidators = createPhoneValidators()
    private val passwordValidators = createPasswordValidators()
    private val promoCodeValidators = createPromoCodeValidators()
    private val simpleLoginValidators = createSimpleLoginValidators()
    private val brokerValidators = createBrokerValidators()
    private val verificationCodeValidators = createVerificationCodeValidators()

    private fun createBrokerValidators(): Array<FieldValueValidator> {
        return arrayOf(
            EmptyValueValidator(
                errorProvider,
                app.getString(R.string.qL)
            )
        )
    }

    private fun createEmailValidators(): Array<FieldValueValidator> {
        return arrayOf(
            EmptyValueValidator(
                errorProvider,
                app.localizationManager.getText(R.string.V40)
            ),
            EmailSizeValidator(errorProvider),
            EmailPatternValidator(errorProvider)
        )
    }

    private fun createPasswordValidators(): Array<FieldValueValidator> {
        val list = mutableListOf<FieldValueValidator>()

        list.add(
            EmptyValueValidator(
                errorProvider,
                app.localizationManager.getText(R.string.Y40)
            )
        )

        return list.toTypedArray()
    }

    private fun createPhoneValidators(): Array<FieldValueValidator> {
        val list = mutableListOf<FieldValueValidator>()

        // The chain stops at the first failure, so the second empty check runs only when the first
        // one passes.
        list.add(EmptyValueValidator(errorProvider, app.getString(R.string.T40)))
        list.add(EmptyValueValidator(errorProvider, app.getString(R.string.Z40)))
        list.add(object : FieldValueValidator {
            override fun validateValue(value: String?): Boolean {
                val phoneUtil = PhoneNumberUtil.getInstance()
                return try {
                    // With an empty default region, libphonenumber accepts only numbers in
                    // international form with a leading +; anything else throws
                    // NumberParseException, which counts as invalid.
                    val phoneNumber: Phonenumber.PhoneNumber = phoneUtil.parse(value, "")
                    // isValidNumber checks the number's length and prefix against the metadata for
                    // its country, not just its format.
                    phoneUtil.isValidNumber(phoneNumber)
                } catch (e: NumberParseException) {
                    false
                }
            }

            override fun getErrorString(): String = errorProvider.phoneError
        })

        return list.toTypedArray()
    }

    private fun createPromoCodeValidators(): Array<FieldValueValidator> {
        // Promo codes only get a size check, with bounds 2 and 20 passed to the size validator.
        return arrayOf(PromoCodeValueSizeValidator(errorProvider, 2, 20))
    }

    private fun createVerificationCodeValidators(): Array<FieldValueValidator> {
        val list = mutableListOf<FieldValueValidator>()

        list.add(
            EmptyValueValidator(
                errorProvider,
                app.localizationManager.getText(R.string.Hj0)
            )
        )

        return list.toTypedArray()
    }

    private fun createSimpleLoginValidators(): Array<FieldValueValidator> {
        return arrayOf(
            EmptyValueValidator(errorProvider, app.getString(R.string.rF))
        )
    }

    private fun validatorsFor(fieldType: FieldType): Array<FieldValueValidator> {
        // The when has to cover every enum value, so a new FieldType without a chain fails to
        // compile.
        return when (fieldType) {
            FieldType.EMAIL -> emailValidators
            FieldType.PHONE -> phoneValidators
            FieldType.PASSWORD -> passwordValidators
            FieldType.PROMO_CODE -> promoCodeValidators
            FieldType.SIMPLE_LOGIN -> simpleLoginValidators
            FieldType.BROKER -> brokerValidators
            FieldType.VerificationCode -> verificationCodeValidators
        }
    }

    fun validate(
        fieldValue: String,
        fieldType: FieldType,
        doOnError: ((String?) -> Unit)? = null
    ): Boolean {
        // Example: an email that fails EmailSizeValidator never reaches EmailPatternValidator, and
        // the callback receives the size validator's message.
        for (validator in validatorsFor(fieldType)) {
            if (!validator.validateValue(fieldValue)) {
                doOnError?.invoke(validator.errorString)
                return false
            }
        }
        // Null means no error, which tells the caller to clear any message it is showing.
        doOnError?.invoke(null)
        return true
    }

    fun validatePasswordConfirmation(
        password: String,
        confirmationPassword: String,
        doOnError: (String?) -> Unit
    ): Boolean {
        // The confirmation is first checked against the password rules, and a mismatch is reported
        // only if it passes them; the original password is not validated here.
        return if (validate(confirmationPassword, FieldType.PASSWORD, doOnError)) {
            if (confirmationPassword == password) {
                doOnError(null)
                true
            } else {
                doOnError(errorProvider.confirmPasswordError)
                false
            }
        } else {
            false
        }
    }

    companion object
}
