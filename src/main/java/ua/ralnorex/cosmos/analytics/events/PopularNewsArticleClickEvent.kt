/*
 * Builds the popular-news-article click event, adding the id field only when an id is given.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class PopularNewsArticleClickEvent(
    private val id: Int? = null
) : DataEvent(
    FullStoryActions.POPULAR_NEWS_ARTICLE_CLICK_EVENT.actionName,
    buildMap {
        /**
         * With the default null id, the map stays empty.
         */
        id?.let {
            put(FullStoryActionFields.FIELD_ID.fieldName, id.toString())
        }
    }
)
