/*
 * Accepts empty input or an integer no smaller than minValue; text that does not parse fails.
 */
package ua.ralnorex.cosmos.core.validation.text

import android.text.TextUtils

import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.validation.Validator

class TextValueMinValidator : Validator {

    override val titleId: Int
        get() = R.string.LN

    /**
     * Starts at 0; callers set it before validating.
     */
    var minValue: Int = 0

    override fun validateValue(value: String?): Boolean = try {
        // With minValue 3, "2" fails and "abc" throws on toInt and fails.
        TextUtils.isEmpty(value) || (value?.toInt() ?: 0 >= minValue)
    } catch (e: Exception) {
        false
    }

}
