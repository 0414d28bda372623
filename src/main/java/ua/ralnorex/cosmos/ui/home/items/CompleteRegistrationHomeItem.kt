/*
 * Home prompt with icon and text resource ids and a click action, defaulting to 0 and a no-op.
 */
package ua.ralnorex.cosmos.ui.home.items

data class CompleteRegistrationHomeItem(
    val iconRes: Int = 0,
    val textRes: Int = 0,
    val onClick: () -> Unit = {}
) : HomeItem()
