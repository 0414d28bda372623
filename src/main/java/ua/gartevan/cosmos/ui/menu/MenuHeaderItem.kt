package ua.gartevan.cosmos.ui.menu

/**
 * A menu row holding a title and a time zone text.
 */
class MenuHeaderItem(
    val title: String,
    val timeZone: String
) : MainMenuItem()
