/*
 * Builds a DataEvent for a click on an instrument inside an analysis article, passing the action
 * name and a map of symbol and title keyed by FullStoryActionFields names.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AnalysisArticleInstrumentClickEvent(
    private val symbol: String,
    private val title: String,
) : DataEvent(FullStoryActions.ANALYSIS_ARTICLE_INSTRUMENT_CLICK.actionName, mapOf(
    FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
    FullStoryActionFields.FIELD_TITLE.fieldName to title
))
