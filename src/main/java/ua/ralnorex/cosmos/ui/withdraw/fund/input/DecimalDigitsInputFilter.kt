/*
 * Rejects any edit that would leave the text outside a plain decimal with at most two fractional
 * digits.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.input

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalDigitsInputFilter : InputFilter {
    /**
     * Accepts "", "12", "12.", ".5" and "12.34"; rejects "12.345", "-1" and "1,2".
     */
    private val pattern = Pattern.compile("^[0-9]*(\\.[0-9]{0,2})?$|^\\.[0-9]{0,2}$")
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int,
                        dend: Int): CharSequence? {
        val newStr = "${
            dest.subSequence(0, dstart)
        }${
            source.subSequence(start, end)
        }${
            dest.subSequence(dend, dest.length)
        }"
        val isMatched = pattern.matcher(newStr).matches()
        // null keeps the edit as typed, while "" drops the inserted text.
        return if (isMatched) null else {
            return ""
        }
    }
}
