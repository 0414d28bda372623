/*
 * Passes when the text has at least minSize characters.
 */
package ua.ralnorex.cosmos.core.validation.text

import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.validation.Validator

class TextMinSizeValidator(val minSize: Int) : Validator {

    override val titleId: Int
        get() = R.string.ng0

    override fun validateValue(value: String?): Boolean {
        // Null counts as length 0, so it passes only when minSize is 0 or less.
        return value?.length ?: 0 >= minSize
    }
}
