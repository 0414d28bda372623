/*
 * Limits an Android text field to decimal numbers with bounded integer and fractional digit
 * counts, checking each edit against a pattern compiled once in the constructor.
 */
package com.fenvetro.dxmobile.cosmos.ui.position;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // Accepts up to digitsBeforeZero integer digits and up to digitsAfterZero fractional digits
        pattern = Pattern.compile("(([1-9]{1}[0-9]{0," + (digitsBeforeZero - 1) + "})?||[0]{1})((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text as it would read after the edit: the replaced span of dest is cut out
        // and source is put in at dstart. Returning null keeps the edit and an empty string blocks
        // it; for example, typing 4 after "12.3" is blocked when one fractional digit is allowed.
        String getEnteredValue = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        String newString = getEnteredValue.substring(0, dstart) + source.subSequence(start, end).toString() + getEnteredValue.substring(dstart);

        Matcher matcher = pattern.matcher(newString);
        if (matcher.matches()) return null;

        return "";
    }
}
