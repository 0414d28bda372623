/*
 * Fails on null, empty or whitespace-only text.
 */
package ua.ralnorex.cosmos.core.validation.text

import ua.ralnorex.cosmos.core.validation.Validator

class TextNotEmptyValidator(override val titleId: Int) : Validator {

    override fun validateValue(value: String?): Boolean = !(value.isNullOrEmpty() || value.isBlank())
}
