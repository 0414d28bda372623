/*
 * Builds the portfolio tab list click event, whose map holds the tab only when one is given.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class PortfolioTabListClickEvent(
    private val tab: String? = null
) : DataEvent(
    FullStoryActions.PORTFOLIO_TAP_LIST_CLICKED.actionName,
    buildMap {
        /**
         * The default null tab yields an empty map.
         */
        tab?.let {
            put(FullStoryActionFields.FIELD_TAB.fieldName, tab)
        }
    }
)
