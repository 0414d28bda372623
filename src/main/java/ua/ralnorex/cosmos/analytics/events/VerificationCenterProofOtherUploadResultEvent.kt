/*
 * Builds the finish event for an "other proof" upload. Params keep just the non-null type and
 * success, so calling it with no arguments gives an empty map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class VerificationCenterProofOtherUploadResultEvent(
    private val type: String? = null,
    private val success: Boolean? = null,
) : DataEvent(
    eventName = FullStoryActions.VERIFICATION_CENTER_PROOF_OTHER_UPLOAD_FINISH.actionName,
    params = mutableMapOf<String, String>().apply {
        type?.let { put(FullStoryActionFields.FIELD_TYPE.fieldName, it) }
        /**
         * Success is stored as its text form, for example "false".
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
    },
)
