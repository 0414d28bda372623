package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Builds the news-article arrow-click event from symbol, title and type. All three are required,
 * so a read-only map with three fixed entries is used instead of a conditional builder.
 */
data class NewsArticleArrowClickedEvent(
    private val symbol: String,
    private val title: String,
    private val type: String,
) : DataEvent(
    eventName = FullStoryActions.NEWS_ARTICLE_ARROW_CLICKED.actionName,
    params = mapOf(
        FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
        FullStoryActionFields.FIELD_TITLE.fieldName to title,
        FullStoryActionFields.FIELD_TYPE.fieldName to type,
    )
)
