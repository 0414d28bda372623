/*
 * Document submission event: only the exact tag upload_residence_document is named POR_SUBMIT, and
 * every other tag is named POI_SUBMIT.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.ui.documents.DocumentUploadMethod
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.gartevan.cosmos.utils.pairsToMap

/**
 * For example, upload_passport_document with CAMERA gives POI_SUBMIT with location element
 * poi_passport and method camera, while the residence tag has no mapping, so its location pair is
 * null.
 */
internal class DocumentSubmitEvent(
  private val method: DocumentUploadMethod?,
  private val documentTag: String
) : DataEvent(
  if (documentTag == "upload_residence_document") FullStoryActions.POR_SUBMIT.actionName else FullStoryActions.POI_SUBMIT.actionName,
  pairsToMap<String, String>(
    documentTag.documentAnalyticsName()?.let { FullStoryActionFields.FIELD_LOCATION_ELEMENT.fieldName to it },
    method?.let { FullStoryActionFields.FIELD_METHOD.fieldName to when (it) {
      DocumentUploadMethod.CAMERA -> "camera"
      DocumentUploadMethod.UPLOAD -> "upload"
    } }
  )
)
