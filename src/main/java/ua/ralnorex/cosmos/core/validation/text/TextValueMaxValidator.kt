/*
 * Accepts empty input or an integer no greater than maxValue; text that does not parse fails.
 */
package ua.ralnorex.cosmos.core.validation.text

import android.text.TextUtils

import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.validation.Validator

class TextValueMaxValidator : Validator {

    override val titleId: Int
        get() = R.string.KN

    /**
     * Starts at 0; callers set it before validating.
     */
    var maxValue: Int = 0;

    override fun validateValue(value: String?): Boolean = try {
        // With maxValue 10, "15" fails; " 5" throws on toInt and fails.
        TextUtils.isEmpty(value) || (value?.toInt() ?: 0 <= maxValue)
    } catch (e: Exception) {
        false
    }

}
