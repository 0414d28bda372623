package ua.ralnorex.cosmos.ui.onboarding.steps.personal.extention

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

internal class PersonalInformationInputFilter : InputFilter {
    // Allowed characters: letters (\p{L} with diacritics \p{M}), digits 0-9, spaces \s, plus + and hyphen -
    private val allowedPattern: Pattern = Pattern.compile("[0-9\\p{L}\\p{M}\\s+-]+")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Text that would result from applying the input filter
        val result = StringBuilder(dest.toString())
            .insert(dstart, source)
            .toString()

        // The whole resulting text is checked. Returning null keeps the edit as typed, and an
        // empty string drops the whole inserted text.
        return if (allowedPattern.matcher(result).matches()) null else ""
    }

}
