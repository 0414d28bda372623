/*
 * FullStory account-snapshot toggle event that can record whether the snapshot is expanded.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AccountSnapshotToggleEvent(
    private val expanded: Boolean? = null,
) : DataEvent(
    eventName = FullStoryActions.ACCOUNT_SNAPSHOT_TOGGLE.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * A null expanded leaves params empty; true is stored as the string "true".
         */
        expanded?.run {
            put(FullStoryActionFields.FIELD_EXPANDED.fieldName, expanded.toString())
        }
    }
)
