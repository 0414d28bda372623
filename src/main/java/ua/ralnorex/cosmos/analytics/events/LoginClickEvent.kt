/*
 * Describes the start of a login as a DataEvent carrying the login type when known, plus the
 * network type and state.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class LoginClickEvent(
    private val type: String?,
    private val networkType: String,
    private val networkState: String
) : DataEvent(
    eventName = FullStoryActions.LOGIN_ACTION_LOGIN_START.actionName,
    params = mutableMapOf<String, String>().apply {
        type?.let { put(key = FullStoryActionFields.FIELD_TYPE.fieldName, value = type) }
        /**
         * Network type and state are required constructor values, so both keys are always sent.
         */
        put(key = FullStoryActionFields.FIELD_NETWORK_TYPE.fieldName, value = networkType)
        put(key = FullStoryActionFields.FIELD_NETWORK_STATE.fieldName, value = networkState)
    }
)
