/*
 * Builds the news-article clicked event from a symbol and a title. It uses the same keys as the
 * arrow-click event, minus type.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Both values are non-nullable, so the map always holds exactly two entries.
 */
data class NewsArticleClickedEvent(
    private val symbol: String,
    private val title: String,
) : DataEvent(
    eventName = FullStoryActions.NEWS_ARTICLE_CLICKED.actionName,
    params = mapOf(
        FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
        FullStoryActionFields.FIELD_TITLE.fieldName to title,
    )
)
