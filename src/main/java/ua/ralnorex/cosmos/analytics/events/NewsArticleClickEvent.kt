/*
 * Builds the news-article click event with an optional numeric id.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class NewsArticleClickEvent(
    private val id: Int? = null
) :
    DataEvent(
        eventName = FullStoryActions.NEWS_ARTICLE_CLICK_EVENT.actionName,
        params = mutableMapOf<String, String>().apply {
            /**
             * When id is null, which is the default, the map is empty. Otherwise the id is sent as
             * decimal text, so 42 becomes "42".
             */
            if (id != null) put(FullStoryActionFields.FIELD_ID.fieldName, id.toString())
        },
    )
