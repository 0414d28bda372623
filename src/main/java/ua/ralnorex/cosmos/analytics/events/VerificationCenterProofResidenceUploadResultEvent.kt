/*
 * Builds the finish event for a proof-of-residence upload. Its only possible param is success.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class VerificationCenterProofResidenceUploadResultEvent(
    private val success: Boolean? = null,
) : DataEvent(
    eventName = FullStoryActions.VERIFICATION_CENTER_PROOF_RESIDENCE_UPLOAD_FINISH.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * When success is null the map stays empty; otherwise true is stored as "true".
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
    },
)
