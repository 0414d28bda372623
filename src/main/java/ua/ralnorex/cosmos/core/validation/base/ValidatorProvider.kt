/*
 * Turns password-policy flags and rule objects into Validators and builds localized messages for
 * them. createPasswordRules checks the policy in a fixed order and maps each active rule through
 * toValidator, so the list comes out as length, digit, upper case, lower case, then special
 * symbol. getValidationMessage then fills a validator's message resource with any extra value that
 * validator carries.
 */
package ua.ralnorex.cosmos.core.validation.base

import android.text.TextUtils

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.rest.model.PasswordValidationRulesModel
import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.validation.Validator
import ua.ralnorex.cosmos.core.validation.text.TextMinSizeValidator
import ua.ralnorex.cosmos.core.validation.text.TextNotEmptyValidator
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxNumberValidator

fun PasswordValidationRulesModel.createPasswordRules(): MutableList<Validator> {
    val passwordValidators = mutableListOf<Validator>()

    // A minimum of zero or less adds no length check.
    if (minLength() > 0){
        passwordValidators += TextMinSizeRule(minLength()).toValidator()
    }

    if (numericsRequired()) {
        passwordValidators += TextDigitRule.toValidator()
    }

    if (upperCaseRequired()) {
        passwordValidators += TextUpperCaseLetterRule.toValidator()
    }


    if (lowerCaseRequired()) {
        passwordValidators += TextLowerCaseLetterRule.toValidator()
    }

    // Added when symbols are required or the policy lists any; the regex used is the fixed set in
    // toValidator.
    if (specialSymbolsRequired() || !TextUtils.isEmpty(specialSymbols())) {
        passwordValidators += TextSpecialSymbolRule.toValidator()
    }
    return passwordValidators
}

/**
 * A minimum of 8 fills the message with "8"; a tax-number validator with a null or empty
 * placeholder gets a separate message.
 */
fun Validator.getValidationMessage(localizations: LocalizationManager): String {
    return when (this) {
        is TextMinSizeValidator -> {
            localizations.getText(titleId, minSize.toString())
        }
        is TaxNumberValidator -> {
            if (TextUtils.isEmpty(placeholder)) {
                localizations.getText(R.string.QO)
            } else localizations.getText(titleId, placeholder ?: "")
        }
        else -> localizations.getText(titleId)
    }
}

fun ValidationRule.toValidator(): Validator {
    // Each pattern is wrapped in ".*" because RegexValidator needs a whole-string match, so
    // "pass1" matches ".*[0-9].*".
    return when (this) {
        is TextNotEmptyRule -> {
            TextNotEmptyValidator(titleId)
        }

        is TextMinSizeRule -> {
            TextMinSizeValidator(minSize)
        }

        is TextDigitRule -> {
            RegexValidator(".*[0-9].*", R.string.kg0)
        }

        is TextLetterRule -> {
            RegexValidator(".*[A-Za-z].*", R.string.lg0)
        }

        is TextSpecialSymbolRule -> {
            // Hyphen, backslash and square brackets are escaped so they stay literal in the class.
            val specialSymbolsRegex = ".*[`~!@#$%^&*()\\-_=+\\\\|\\[{\\]};:'\",<.>/?].*"
            RegexValidator(specialSymbolsRegex, R.string.og0)
        }

        is TextUpperCaseLetterRule -> {
            RegexValidator(".*[A-Z].*", R.string.pg0)
        }

        is TextLowerCaseLetterRule -> {
            RegexValidator(".*[a-z].*", R.string.mg0)
        }
    }
}
