/*
 * Builds a DataEvent for the FUNNEL_UPLOAD_DOCUMENT_FILE_CHOOSE_FINISH action whose single
 * parameter, FIELD_SUCCESS, carries the success flag as the string "true" or "false".
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class FunnelUploadDocumentsFileChooseFinishEvent(private val success: Boolean) : DataEvent(
    eventName = FullStoryActions.FUNNEL_UPLOAD_DOCUMENT_FILE_CHOOSE_FINISH.actionName,
    params = linkedMapOf(FullStoryActionFields.FIELD_SUCCESS.fieldName to success.toString())
)
