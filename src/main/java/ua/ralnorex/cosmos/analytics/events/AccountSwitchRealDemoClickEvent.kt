/*
 * FullStory event for starting a real/demo account switch that can record the platform type.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AccountSwitchRealDemoClickEvent(
    private val platformType: String? = null,
) : DataEvent(
    eventName = FullStoryActions.ACCOUNT_SWITCH_REAL_DEMO_START.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * A null platformType leaves params empty instead of storing a null value under the
         * platform-type field.
         */
        platformType?.run {
            put(FullStoryActionFields.FIELD_PLATFORM_TYPE.fieldName, this)
        }
    }
)
