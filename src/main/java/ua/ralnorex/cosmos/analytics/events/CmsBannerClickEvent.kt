/*
 * Reports a click on a CMS banner, recording the tab's name as the source, the banner link, its
 * position and, when present, its title.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

internal data class CmsBannerClickEvent(
    private val stack: Tab,
    private val title: String?,
    private val url: String,
    private val number: Int
) : DataEvent(
    eventName = FullStoryActions.CMS_BANNER_CLICK_EVENT.actionName,
    params = mutableMapOf<String, String>().apply {
        put(FullStoryActionFields.FIELD_SOURCE.fieldName, stack.tabName)
        put(FullStoryActionFields.FIELD_BANNER_URL.fieldName, url)
        /**
         * The position is stored as text, so banner 3 becomes "3".
         */
        put(FullStoryActionFields.FIELD_BANNER_NUMBER.fieldName, number.toString())
        /**
         * A null title leaves the title key out rather than storing a placeholder.
         */
        title?.let { put(FullStoryActionFields.FIELD_TITLE.fieldName, it) }
    }
)
