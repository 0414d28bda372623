/*
 * Builds a DataEvent for a banner click.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class BannerClickEvent(
    private val type: String? = null,
) : DataEvent(
    eventName = FullStoryActions.BANNER_CLICKED.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * The type entry is added only when type is non-null, so BannerClickEvent() sends an empty
         * params map.
         */
        type?.let { put(FullStoryActionFields.FIELD_TYPE.fieldName, it) }
    }
)
