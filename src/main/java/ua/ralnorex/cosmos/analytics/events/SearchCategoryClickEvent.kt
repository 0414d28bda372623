/*
 * Analytics event for clicking a search category; the category is stored under its field name only
 * when non-null, otherwise the map stays empty.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class SearchCategoryClickEvent(
    val category: String? = null
) : DataEvent(
    FullStoryActions.SEARCH_CATEGORY_CLICKED.actionName,
    LinkedHashMap<String, String>().apply {
        category?.let {
            put(
                FullStoryActionFields.FIELD_CATEGORY.fieldName,
                it
            )
        }
    }
)
