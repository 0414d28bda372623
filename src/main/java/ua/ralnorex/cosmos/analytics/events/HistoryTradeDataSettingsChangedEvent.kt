/*
 * Records a change to the history trade data setting as an analytics action whose single field
 * holds the chosen display value.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HistoryTradeDataSettingsChangedEvent(
    private val displayData: String
) : DataEvent(
    FullStoryActions.HISTORY_TRADE_DATA_SETTINGS_CHANGED.actionName,
    mapOf(FullStoryActionFields.FIELD_DISPLAY_DATA.fieldName to displayData)
)
