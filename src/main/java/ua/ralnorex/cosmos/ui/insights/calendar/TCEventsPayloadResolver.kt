/*
 * Compares two calendar list items and builds a ChangePayload naming which of their fields differ.
 * resolve checks the runtime types of both items and hands the new payload to the event or day
 * helper, which fills it in place. If the two items are of different kinds, or of neither kind,
 * the payload comes back with nothing recorded. Each helper passes every key it knows together
 * with a flag telling whether that field differs.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class TCEventsPayloadResolver : ChangePayloadResolver<BaseEventItem> {

    /**
     * The when has no else branch, so an event item compared with a day item records no change
     * keys.
     */
    override fun resolve(oldItem: BaseEventItem, newItem: BaseEventItem) = ChangePayload().apply {
        when {
            oldItem is TCEventItem && newItem is TCEventItem -> diffEventItem(this, oldItem, newItem)
            oldItem is TCEventDayItem && newItem is TCEventDayItem -> diffDayItem(this, oldItem, newItem)
        }
    }

    private fun diffEventItem(payload: ChangePayload, oldItem: TCEventItem, newItem: TCEventItem) = payload.apply {
        // Each comparison uses !=, which for Kotlin calls equals and treats two nulls as equal.
        recordChange(TIME_CHANGED, oldItem.time != newItem.time)
        recordChange(COUNTRY_CHANGED, oldItem.country != newItem.country)
        recordChange(VOLATILITY_CHANGED, oldItem.volatility != newItem.volatility)
        recordChange(TITLE_CHANGED, oldItem.title != newItem.title)
        recordChange(PREVIOUS_CHANGED, oldItem.previous != newItem.previous)
        recordChange(FORECAST_CHANGED, oldItem.forecast != newItem.forecast)
        recordChange(ACTUAL_CHANGED, oldItem.actual != newItem.actual)
        recordChange(SHOW_DETAILS_CHANGED, oldItem.showDetails != newItem.showDetails)
        recordChange(DETAILS_CHANGED, oldItem.details != newItem.details)
        // LANG_CHANGED is the same key used for day items, so a language switch shows up under one
        // name for both kinds.
        recordChange(LANG_CHANGED, oldItem.lang != newItem.lang)
        recordChange(EVENT_STATUS_CHANGED, oldItem.status != newItem.status)
    }

    private fun diffDayItem(payload: ChangePayload, oldItem: TCEventDayItem, newItem: TCEventDayItem) = payload.apply {
        // Day equality goes through getDay() rather than a property, so whatever that method
        // returns decides DAY_CHANGED.
        recordChange(DAY_CHANGED, oldItem.getDay() != newItem.getDay())
        recordChange(LANG_CHANGED, oldItem.lang != newItem.lang)
    }

    companion object {

        private const val TIME_CHANGED = "TIME_CHANGED"
        private const val COUNTRY_CHANGED = "COUNTRY_CHANGED"
        private const val VOLATILITY_CHANGED = "VOLATILITY_CHANGED"
        private const val TITLE_CHANGED = "TITLE_CHANGED"
        private const val PREVIOUS_CHANGED = "PREVIOUS_CHANGED"
        private const val FORECAST_CHANGED = "FORECAST_CHANGED"
        private const val ACTUAL_CHANGED = "ACTUAL_CHANGED"
        private const val SHOW_DETAILS_CHANGED = "SHOW_DETAILS_CHANGED"
        private const val DETAILS_CHANGED = "DETAILS_CHANGED"
        private const val DAY_CHANGED = "DAY_CHANGED"
        private const val LANG_CHANGED = "LANG_CHANGED"
        private const val EVENT_STATUS_CHANGED = "EVENT_STATUS_CHANGED"
    }
}
