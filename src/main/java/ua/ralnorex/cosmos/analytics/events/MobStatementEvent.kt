/*
 * Builds the statement event, with a period description as its only parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class MobStatementEvent(private val periodDescription: String) : DataEvent(
    FullStoryActions.MOB_STATEMENT_EVENT.actionName,
    mutableMapOf<String, String>().apply {
        /**
         * The description is sent as given, with no formatting and no check for empty text.
         */
        put(FullStoryActionFields.FIELD_PERIOD.fieldName, periodDescription)
    }
)
