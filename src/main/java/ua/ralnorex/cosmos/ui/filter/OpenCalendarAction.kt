/*
 * Wraps a value in a FilterAction that asks for the calendar; two of these are equal when both are
 * this class and their wrapped values are equal.
 */
package ua.ralnorex.cosmos.ui.filter

class OpenCalendarAction<F>(val openCalendar: F) : FilterAction<F>(openCalendar) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenCalendarAction<*>) return false

        val action = other as OpenCalendarAction<*>?

        if (openCalendar != action?.openCalendar) return false

        return true
    }

    /**
     * A null payload hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        return openCalendar.hashCode()
    }

    override fun toString(): String = "OpenCalendarAction(openCalendar=$openCalendar)"
}
