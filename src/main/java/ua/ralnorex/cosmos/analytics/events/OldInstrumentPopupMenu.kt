/*
 * Reports an instrument_popup_menu event whose only param is click_on.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldInstrumentPopupMenu(
    val clickOn: String,
) : OldDataEvent(
    "instrument_popup_menu",
    params = linkedMapOf(
        "click_on" to clickOn
    )
)
