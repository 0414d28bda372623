/*
 * Records applying an analysis article filter. Its one required type value is always placed in the
 * map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AnalysisArticleFilerApplyEvent(
    val type: String
) : DataEvent(
    FullStoryActions.ANALYSIS_ARTICLE_FILER_APPLY.actionName,
    mapOf(FullStoryActionFields.FIELD_TYPE.fieldName to type)
)
