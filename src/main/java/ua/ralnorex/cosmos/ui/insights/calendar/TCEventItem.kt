package ua.ralnorex.cosmos.ui.insights.calendar

import ua.ralnorex.cosmos.core.action.toggle.ToggleAction
import ua.ralnorex.cosmos.core.type.Country

/**
 * Model for a TC calendar event list item
 */
data class TCEventItem(
    private val eventId: Int,
    private val eventLang: String,
    val time: String,
    val dateDay: String,
    val dateMonth: String,
    val country: Country,
    val volatility: Volatility,
    val title: String,
    val details: String,
    val hasDetails: Boolean,
    val showDetails: Boolean,
    val previous: String,
    val forecast: String,
    val actual: String,
    var status: EventStatus,
    val toggleAction: ToggleAction<Int>,
    private val isFirstItem: Boolean
) : BaseEventItem(eventId.toLong(), eventLang)
