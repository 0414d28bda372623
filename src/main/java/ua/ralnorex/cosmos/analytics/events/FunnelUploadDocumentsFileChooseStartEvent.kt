/*
 * Builds a DataEvent for the FUNNEL_UPLOAD_DOCUMENT_FILE_CHOOSE_START action with one parameter,
 * FIELD_CAMERA_ALLOWED, holding the camera permission flag as "true" or "false".
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class FunnelUploadDocumentsFileChooseStartEvent(private val cameraPermissionGranted: Boolean) : DataEvent(
    eventName = FullStoryActions.FUNNEL_UPLOAD_DOCUMENT_FILE_CHOOSE_START.actionName,
    params = linkedMapOf(FullStoryActionFields.FIELD_CAMERA_ALLOWED.fieldName to cameraPermissionGranted.toString())
)
