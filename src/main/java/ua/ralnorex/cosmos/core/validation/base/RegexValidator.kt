/*
 * Checks a value against a regex that must match the whole string; a null value always fails. The
 * pattern is compiled again on every call.
 */
package ua.ralnorex.cosmos.core.validation.base

import ua.ralnorex.cosmos.core.validation.Validator

class RegexValidator(
    private val regexString: String,
    override val titleId: Int
): Validator {

    override fun validateValue(value: String?): Boolean {
        return if (value != null) {
            val regex = regexString.toRegex()
            (regex.matches(value))
        } else {
            false
        }
    }
}
