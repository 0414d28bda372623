/*
 * Builds the portfolio grid click event from four optional values, each added to the field map
 * only when non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class PortfolioGridItemClickEvent(
    private val tab: String?,
    private val clickOn: String?,
    private val symbol: String?,
    private val source: String?,
) : DataEvent(
    FullStoryActions.PORTFOLIO_GRID_ITEM_CLICKED.actionName,
    buildMap {
        /**
         * Null values are skipped, not sent as empty; for example, tab and symbol alone give a
         * two-entry map.
         */
        tab?.let {
            put(FullStoryActionFields.FIELD_TAB.fieldName, tab)
        }
        clickOn?.let {
            put(FullStoryActionFields.FIELD_CLICK_ON.fieldName, clickOn)
        }
        symbol?.let {
            put(FullStoryActionFields.FIELD_SYMBOL.fieldName, symbol)
        }
        source?.let {
            put(FullStoryActionFields.FIELD_SOURCE.fieldName, source)
        }
    }
)
