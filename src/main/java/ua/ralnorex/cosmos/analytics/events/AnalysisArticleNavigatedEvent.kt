/*
 * Builds a DataEvent for navigating to an analysis article, turning the constructor's symbol,
 * title and type into a params map keyed by FullStoryActionFields names, with every value sent as
 * given.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AnalysisArticleNavigatedEvent(
    private val symbol: String,
    private val title: String,
    private val type: String
) : DataEvent(FullStoryActions.ANALYSIS_ARTICLE_NAVIGATED.actionName, mapOf(
    FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
    FullStoryActionFields.FIELD_TITLE.fieldName to title,
    FullStoryActionFields.FIELD_TYPE.fieldName to type,
))
