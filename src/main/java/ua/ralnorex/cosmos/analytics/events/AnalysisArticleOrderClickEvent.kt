/*
 * Builds a DataEvent for an order click inside an analysis article.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * clickOn, symbol and title go into the map unchanged, so an empty string is sent as an empty
 * value rather than left out.
 */
data class AnalysisArticleOrderClickEvent(
    private val clickOn: String,
    private val symbol: String,
    private val title: String,
) : DataEvent(FullStoryActions.ANALYSIS_ARTICLE_ORDER_CLICK.actionName, mapOf(
    FullStoryActionFields.FIELD_CLICK_ON.fieldName to clickOn,
    FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
    FullStoryActionFields.FIELD_TITLE.fieldName to title)
)
