/*
 * Records a click on an analysis article. The required symbol and title always go into a fixed
 * two-entry map, with no null checks.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AnalysisArticleClickedEvent(
    val symbol: String,
    val title: String,
) : DataEvent(
    FullStoryActions.ANALYSIS_ARTICLE_CLICKED.actionName,
    mapOf(
        FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
        FullStoryActionFields.FIELD_TITLE.fieldName to title
    )
)
