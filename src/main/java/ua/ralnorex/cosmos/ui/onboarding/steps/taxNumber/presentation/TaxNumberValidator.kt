/*
 * Checks a tax number against a regex that callers set after construction; an empty value or empty
 * pattern always passes.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation

import android.text.TextUtils
import java.text.ParseException
import ua.ralnorex.cosmos.core.validation.Validator

class TaxNumberValidator(
    override val titleId: Int,
) : Validator {

    var pattern: String = ""
    var placeholder: String = ""

    override fun validateValue(value: String?): Boolean {
        return try {
            if (value.isNullOrEmpty() || TextUtils.isEmpty(pattern)) {
                true
            } else {
                // The whole value must match, so pattern \d{3} rejects 1234.
                Regex(pattern).matches(value)
            }
        } catch (_: ParseException) {
            true
        }
    }
}
