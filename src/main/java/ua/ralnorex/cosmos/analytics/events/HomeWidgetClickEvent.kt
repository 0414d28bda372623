/*
 * Reports a tap on a home feed widget. It records the widget's analytics name, whether an element
 * or see-all was tapped, and optionally the current tab.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HomeWidgetClickEvent(
    private val widget: HomeFeedType,
    private val clickType: HomeWidgetClickType,
    private val tab: Tab? = null
) : DataEvent(
    FullStoryActions.HOME_WIDGET_CLICKED.actionName,
    buildMap {
        put(FullStoryActionFields.FIELD_WIDGET.fieldName, widget.homeFeedAnalyticsName())
        put(FullStoryActionFields.FIELD_CLICK.fieldName, clickType.title)
        /**
         * The tab key is written only when a tab is passed, so the default null leaves just the
         * widget and click fields.
         */
        tab?.let {
            put(FullStoryActionFields.FIELD_TAB.fieldName, it.tabName)
        }
    }
)
