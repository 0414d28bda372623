/*
 * Builds a DataEvent for closing a banner, identified by its number and an optional title.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class BannerClosedEvent(
    private val title: String?,
    private val number: Int
) : DataEvent(FullStoryActions.BANNER_CLOSED.actionName, mutableMapOf<String, String>().apply {
    /**
     * The number is always sent as a decimal string, e.g. 3 becomes "3".
     */
    put(FullStoryActionFields.FIELD_BANNER_NUMBER.fieldName, "$number")
    /**
     * A null title is left out rather than sent empty.
     */
    title?.let { put(FullStoryActionFields.FIELD_TITLE.fieldName, it) }
})
