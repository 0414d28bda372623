/*
 * Day header item: id and language go to BaseEventItem, and the day label is held as a LazyString.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import ua.ralnorex.cosmos.core.type.LazyString

data class TCEventDayItem(
    private val dayId: Long,
    private val dayLang: String,
    private val day: LazyString<*>
) : BaseEventItem(dayId, dayLang) {
    fun getDay(): LazyString<*> {
        return day
    }
}
