/*
 * Event for the end of account creation, sent under the create-account finish action. Success and
 * type are added to an ordered string map only when they are non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class RegisterAccountResultEvent(
    val isSuccess: Boolean? = null,
    val type: String? = null
) : DataEvent(
    FullStoryActions.CREATE_ACCOUNT_ACTION_FINISH.actionName,
    LinkedHashMap<String, String>().apply {
        /**
         * With both defaults left null the map is empty; otherwise success is written as "true" or
         * "false" text.
         */
        isSuccess?.let {
            put(
                FullStoryActionFields.FIELD_SUCCESS.fieldName,
                it.toString()
            )
        }
        type?.let {
            put(
                FullStoryActionFields.FIELD_TYPE.fieldName,
                it
            )
        }
    }
)
