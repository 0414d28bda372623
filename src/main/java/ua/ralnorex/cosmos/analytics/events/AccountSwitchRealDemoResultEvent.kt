/*
 * Builds the event for the end of an account real/demo switch. Only the platform type and success
 * flag that are non-null go into the field map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AccountSwitchRealDemoResultEvent(
    val platformType: String? = null,
    val success: Boolean? = null,
) : DataEvent(
    FullStoryActions.ACCOUNT_SWITCH_REAL_DEMO_FINISH.actionName,
    buildMap {
        platformType?.let { put(FullStoryActionFields.FIELD_PLATFORM_TYPE.fieldName, it) }
        /**
         * The Boolean is sent as text, so false becomes "false". A null success leaves the key out
         * rather than sending an empty value.
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
    }
)
