/*
 * Builds the login-finish analytics event. It turns the login outcome and the network context into
 * a string-keyed parameter map and passes that map to DataEvent.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class LoginResultEvent(
    private val isSuccess: Boolean?,
    private val keepMeLoggedIn: Boolean?,
    private val type: String?,
    private val message: String?,
    private val networkType: String,
    private val networkState: String,
) : DataEvent(
    eventName = FullStoryActions.LOGIN_ACTION_LOGIN_FINISH.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * Each of the four nullable inputs adds its key only when it is non-null, so a missing
         * value leaves the key out instead of sending "null". Booleans are sent as "true" or
         * "false".
         */
        if (isSuccess != null) put(FullStoryActionFields.FIELD_SUCCESS.fieldName, isSuccess.toString())
        if (keepMeLoggedIn != null) put(FullStoryActionFields.FIELD_REMEMBER_ME.fieldName, keepMeLoggedIn.toString())
        if (type != null) put(FullStoryActionFields.FIELD_TYPE.fieldName, type)
        if (message != null) put(FullStoryActionFields.FIELD_MESSAGE.fieldName, message)
        /**
         * Network type and state are non-nullable, so both keys are always in the map.
         */
        put(FullStoryActionFields.FIELD_NETWORK_TYPE.fieldName, networkType)
        put(FullStoryActionFields.FIELD_NETWORK_STATE.fieldName, networkState)
    },
)
