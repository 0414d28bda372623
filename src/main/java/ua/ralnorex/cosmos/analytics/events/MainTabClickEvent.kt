/*
 * Builds the main-tab click event, sending the tab's name as its only parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class MainTabClickEvent(
    private val tab: Tab,
) : DataEvent(
    eventName = FullStoryActions.MAIN_TAB_CLICKED.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * The map has exactly one entry, keyed by the click-on field and taken from tabName.
         */
        put(FullStoryActionFields.FIELD_CLICK_ON.fieldName, tab.tabName)
    },
)
