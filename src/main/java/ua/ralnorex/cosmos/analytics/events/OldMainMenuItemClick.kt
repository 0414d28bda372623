/*
 * Logs main_menu_item_clicked with the tapped item as click_on.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldMainMenuItemClick(
    val paramClickOn: String,
) : OldDataEvent(
    "main_menu_item_clicked",
    params = linkedMapOf(
        "click_on" to paramClickOn
    )
)
