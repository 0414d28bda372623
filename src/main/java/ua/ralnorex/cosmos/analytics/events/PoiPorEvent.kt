/*
 * Builds a named data event whose map always holds country and document type, with a null type
 * turned into an empty string, and names four analytics types explicitly.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

class PoiPorEvent(
    eventName: String,
    country: String,
    documentType: String?,
) : DataEvent(
    eventName,
    mapOf(
        FullStoryActionFields.FIELD_COUNTRY.fieldName to country,
        FullStoryActionFields.FIELD_POI_POR_DOCUMENT_TYPE.fieldName to documentType.orEmpty()
    ),
    listOf(
        AnalyticTypes.AppsFlyer,
        AnalyticTypes.Firebase,
        AnalyticTypes.FullStory,
        AnalyticTypes.Kibana,
    )
)
