/*
 * Builds the finish event for a credit-card upload. Type and success each go into params only when
 * non-null, so a default instance has an empty map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class VerificationCenterCreditCardUploadResultEvent(
    private val type: String? = null,
    private val success: Boolean? = null,
) : DataEvent(
    eventName = FullStoryActions.VERIFICATION_CENTER_CREDIT_CARD_UPLOAD_FINISH.actionName,
    params = mutableMapOf<String, String>().apply {
        type?.let { put(FullStoryActionFields.FIELD_TYPE.fieldName, it) }
        /**
         * Success is stored as text, so false becomes "false".
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
    },
)
