/*
 * Builds a DataEvent that reports AppsFlyer identifiers together with the source that triggered
 * the report.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Null identifiers are mapped to empty strings, so the source and both identifier keys are always
 * present in the params.
 */
data class AppsFlyerSetIDsEvent(
    private val appUserId: String?,
    private val appsFlyerUID: String?,
    private val source: String
) : DataEvent(FullStoryActions.SET_AF_IDS.actionName, mapOf(
    FullStoryActionFields.FIELD_SOURCE.fieldName to source,
    FullStoryActionFields.AF_APP_USER_ID.fieldName to (appUserId ?: ""),
    FullStoryActionFields.AF_UID.fieldName to (appsFlyerUID ?: "")
))
