/*
 * Reports a tap on a home screen instrument. Only the fields the caller supplied are added to the
 * action's data.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HomeInstrumentClickEvent(
    private val clickOn: Int? = null,
    private val symbol: String? = null
) : DataEvent(
    FullStoryActions.HOME_INSTRUMENT_CLICK_EVENT.actionName,
    buildMap {
        /**
         * A null position adds no key at all, while a position of 3 is stored as the text "3".
         */
        clickOn?.let {
            put(FullStoryActionFields.FIELD_CLICK_ON.fieldName, it.toString())
        }
        symbol?.let {
            put(FullStoryActionFields.FIELD_SYMBOL.fieldName, it)
        }
    }
)
