/*
 * Accepts a birth date typed as dd/MM/yyyy only if it is a real calendar date placing the person
 * between 18 and 110 years before the current moment. A regex checks the shape first, then a
 * strict parse turns it into a Calendar that is compared with two bounds taken from now.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.dateofbirth

import androidx.compose.runtime.internal.StabilityInferred

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import ua.ralnorex.cosmos.core.validation.Validator

/**
 * Requires exactly two, two and four digits, so "1/2/1990" fails before parsing.
 */
private val validationRegex = Regex("^\\d{2}/\\d{2}/\\d{4}$")

@StabilityInferred(parameters = 1)
class DateOfBirthValidator(override val titleId: Int) : Validator {

    override fun validateValue(value: String?): Boolean {
        // A null value becomes empty, fails the regex and is invalid.
        return isValidBirthDate(value.orEmpty())
    }

    private fun isValidBirthDate(birthDate: String): Boolean {
        if (birthDate.matches(validationRegex)) {
            try {
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                // Non-lenient parsing throws for 31/02/2000 instead of rolling it into March.
                dateFormat.isLenient = false
                val parsedDate = Calendar.getInstance()
                parsedDate.time = dateFormat.parse(birthDate)
                val minDate = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -110)
                }
                val maxDate = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -18)
                }
                // The parsed date is at midnight while the bounds carry the current time, so a
                // birthday exactly 18 years ago today passes and a date exactly 110 years ago
                // today fails.
                if (parsedDate.before(minDate) || parsedDate.after(maxDate)) {
                    return false
                }
                return true
            } catch (e: ParseException) {
                return false
            }
        }
        return false
    }
}
