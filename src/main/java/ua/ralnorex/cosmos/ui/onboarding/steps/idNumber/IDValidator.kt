/*
 * Decides whether a string is an acceptable ID number. Null or empty input passes. Anything else
 * needs exactly 13 digits: the first six must form a real yyMMdd date that is not in the future,
 * the eleventh must be 0, 1 or 2, and the whole number must pass a Luhn checksum. isValidIdNumber
 * runs these checks in that order and returns false at the first failure.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.idNumber

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ua.ralnorex.cosmos.core.validation.Validator

class IDValidator(override val titleId: Int) : Validator {

    /**
     * Null becomes an empty string, which isValidIdNumber accepts, so a blank value counts as
     * valid here.
     */
    override fun validateValue(value: String?): Boolean = isValid(value.orEmpty())

    private fun isValid(value: String) = try {
        isValidIdNumber(value)
    }catch (e: ParseException){
        false
    }

    private fun checkLuhn(idNumber: String): Boolean {
        var sum = 0
        var alternate = false
        // Walks from the last digit leftwards and doubles every second digit, starting with the
        // second-to-last.
        for (i in idNumber.length - 1 downTo 0) {
            // Each character is a digit here, because isValidIdNumber calls this only after its
            // all-digits regex has matched.
            var n = Integer.parseInt(idNumber.substring(i, i + 1))
            if (alternate) {
                n *= 2
                if (n > 9) {
                    // For a doubled value from 10 to 18 this adds its two digits: 7 doubled is 14,
                    // which gives 4 + 1 = 5.
                    n = n % 10 + 1
                }
            }
            sum += n
            alternate = !alternate;
        }
        return sum % 10 == 0
    }

    private fun isValidIdNumber(idNumber: String): Boolean {
        if (idNumber.isEmpty()) return true
        val regex = Regex("\\d+")
        if (idNumber.length != 13 || !regex.matches(idNumber)) {
            return false
        }
        //validate date
        val datePortion = idNumber.substring(0, 6)
        try {
            // Non-lenient parsing rejects impossible dates such as month 13. With "yy", the
            // century is chosen so the date falls within the 100 years before now.
            val df: SimpleDateFormat = SimpleDateFormat("yyMMdd", Locale.getDefault())
            val centuryStart = Calendar.getInstance()
            centuryStart.add(Calendar.YEAR, -100)
            df.set2DigitYearStart(centuryStart.time)
            df.setLenient(false)
            val date = df.parse(datePortion)
            // A date that parses but lies after the current moment is rejected.
            if (date != null && date.after(Date())) {
                return false
            }
        } catch (e: ParseException) {
            return false
        }

        val gender = idNumber.substring(6, 10).toInt()
        if (gender < 0 || gender > 9999) {
            return false
        }
        val control = idNumber[10]
        if (control != '0' && control != '1' && control != '2') {
            return false
        }
        return checkLuhn(idNumber)
    }
}
