package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.message.model.MessageTab

/**
 * Action that initiates opening of the Message Center.
 *
 * @param source The source of the navigation action.
 * @param initialTab The tab that should be selected when opening Message Center.
 */
data class OpenMessageCenter(
    val source: NavSource = NavSource.DIRECT,
    val initialTab: MessageTab = MessageTab.ALL,
) : NavAction(navSource = source)
