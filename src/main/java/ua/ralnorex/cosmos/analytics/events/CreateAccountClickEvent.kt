/*
 * Marks the start of account creation, optionally tagged with a type.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

internal data class CreateAccountClickEvent(
    private val type: String? = null
) : DataEvent(
    eventName = FullStoryActions.CREATE_ACCOUNT_ACTION_START.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * Without a type the parameter map stays empty, so the event carries only its name.
         */
        type?.let {
            put(FullStoryActionFields.FIELD_TYPE.fieldName, it)
        }
    }
)
