/*
 * Describes the ORDER_DELETE analytics event, building its parameter map only from whichever of
 * four optional values were given, in declaration order.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CANCEL_ALL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ONE_CLICK
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions.ORDER_DELETE

data class OrderDeleteClickEvent(
    private val symbol: String? = null,
    private val source: String? = null,
    private val oneClick: Boolean? = null,
    val cancelAll: Boolean? = null,
) : DataEvent(
    eventName = ORDER_DELETE.actionName,
    params = linkedMapOf<String, String>().apply {
        /**
         * Each null value is skipped, so its key is left out rather than sent as "null", and the
         * booleans become "true" or "false"; for example, passing only oneClick = true yields a
         * single entry mapping the one-click field name to "true".
         */
        symbol?.let { put(FIELD_SYMBOL.fieldName, it) }
        source?.let { put(FIELD_SOURCE.fieldName, it) }
        oneClick?.let { put(FIELD_ONE_CLICK.fieldName, it.toString()) }
        cancelAll?.let { put(FIELD_CANCEL_ALL.fieldName, it.toString()) }
    }
)
