/*
 * Records resetting the analysis article filter. The required source is always sent as the only
 * field.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AnalysisArticleFilterResetEvent(
    val source: String
) : DataEvent(
    FullStoryActions.ANALYSIS_ARTICLE_FILTER_RESET.actionName,
    mapOf(FullStoryActionFields.FIELD_SOURCE.fieldName to source)
)
