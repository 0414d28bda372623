/*
 * Accepts or rejects each text edit by checking the text that would result against a
 * decimal-number pattern sized by the constructor's digit limits.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class DecimalDigitsInputFilter(digitsBeforeDot: Int, digitsAfterDot: Int) : InputFilter {

    /**
     * With limits 3 and 2, "123.45" and "0.5" match, while "1234" and "1.234" do not.
     */
    private val pattern: Pattern = Pattern.compile("(([1-9]{1}[0-9]{0,"+(digitsBeforeDot-1)+"})?||[0]{1})((\\.[0-9]{0,"+digitsAfterDot+"})?)||(\\.)?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Build the text as it would look after the edit and accept the edit only if it matches
        with(dest.toString().let { it.substring(0, dstart) + it.substring(dend, it.length) }.let {
                it.substring(0, dstart) + source.subSequence(start, end) + it.substring(dstart, it.length)
            }) {
            // Minus signs are dropped before matching, so "-1.5" is checked as "1.5".
            val negotiatedStr = replace("-", "")

            val matcher: Matcher = pattern.matcher(negotiatedStr)
            // Returning "" discards the inserted text; returning null keeps the edit as typed.
            if (!matcher.matches()) return ""
            return null
        }
    }
}
