/*
 * Builds the finish event for a withdrawal. Method and success are each added to params only when
 * non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class WithdrawalResultEvent(
    private val method: String? = null,
    private val success: Boolean? = null,
) : DataEvent(
    eventName = FullStoryActions.WITHDRAWAL_FINISH.actionName,
    params = mutableMapOf<String, String>().apply {
        method?.let { put(FullStoryActionFields.FIELD_METHOD.fieldName, it) }
        /**
         * Success is put in as text, so a failed withdrawal passed as false gives "false".
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
    },
)
