package ua.ralnorex.cosmos.ui.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class DecimalDigitsInputFilter(digitsAfterZero: Int) : InputFilter {
    private var maxDecimalDigits = 0
    private lateinit var pattern: Pattern

    init {
        setMaxDecimalDigits(digitsAfterZero)
        pattern = buildPattern()
    }

    private fun buildPattern(): Pattern {
        // With maxDecimalDigits 2, "12.34" and "." match, while "12.345" does not. The integer
        // part may have up to 99 digits.
        return Pattern.compile("[0-9]{0,99}+((\\.[0-9]{0," + maxDecimalDigits + "})?)||(\\.)?")
    }

    /**
     * A new limit applies only to later edits. Text already in the field is not rechecked.
     */
    fun setMaxDecimalDigits(value: Int) {
        this.maxDecimalDigits = value
        pattern = buildPattern()
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Put the new input in place of the replaced range of the current text
        val newText = StringBuilder(dest.toString())
            .replace(dstart, dend, source.subSequence(start, end).toString())
            .toString()

        // Check if the new text matches the pattern
        val matcher = pattern.matcher(newText)
        return if (!matcher.matches()) "" else null // Return null if valid, else reject input
    }
}
