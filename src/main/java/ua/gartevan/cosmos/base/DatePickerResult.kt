/*
 * Holds a picked calendar date with an optional time of day and time zone; the time fields default
 * to zero.
 */
package ua.gartevan.cosmos.base

data class DatePickerResult(
        val year: Int,
        val monthOfYear: Int,
        val dayOfMonth: Int,
        val hourOfDay: Int = 0,
        val minute: Int = 0,
        val second: Int = 0,
        val timeZone: String = ""
) {
    companion object {
        private val EMPTY = DatePickerResult(0, 0, 0, 0, 0, 0)
    }
}
