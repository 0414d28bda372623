/*
 * Builds the finish event for a proof-of-ID upload. A null type or success is skipped rather than
 * put into params, so only the supplied fields are keyed.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class VerificationCenterProofIdUploadResultFinish(
    private val type: String? = null,
    private val success: Boolean? = null,
) : DataEvent(
    eventName = FullStoryActions.VERIFICATION_CENTER_PROOF_ID_UPLOAD_FINISH.actionName,
    params = mutableMapOf<String, String>().apply {
        type?.let { put(FullStoryActionFields.FIELD_TYPE.fieldName, it) }
        /**
         * The Boolean is turned into text, so true becomes "true".
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
    },
)
