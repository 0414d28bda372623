/*
 * Builds the analytics event for a finished funds transfer. Its params map gets only the fields
 * that were given, so a null origin, target or success leaves that key out rather than storing
 * null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TransferFundsResultEvent(
    private val accountTypeOrigin: String? = null,
    private val accountTypeTarget: String? = null,
    private val success: Boolean? = null,
) : DataEvent(
    eventName = FullStoryActions.ACTION_TRANSFER_FUNDS_FINISH.actionName,
    params = mutableMapOf<String, String>().apply {
        accountTypeOrigin?.let { put(FullStoryActionFields.FIELD_ACCOUNT_TYPE_ORIGIN.fieldName, it) }
        accountTypeTarget?.let { put(FullStoryActionFields.FIELD_ACCOUNT_TYPE_TARGET.fieldName, it) }
        /**
         * The Boolean is stored as text, so true becomes "true".
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
    },
)
