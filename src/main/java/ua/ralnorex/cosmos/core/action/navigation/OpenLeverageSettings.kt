package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.deeplink.DeepLink
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum

/**
 * Action that initiates navigation to the Leverage Settings screen from anywhere in the application.
 *
 * @param tag The tag of the fragment.
 *
 * @param source The source of the navigation action.
 */
data class OpenLeverageSettings(
    val tag: String = AccountMenuItemsEnum.LEVERAGE_SETTINGS.tag,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(deepLink = DeepLink.LEVERAGE_SETTINGS, navSource = source)
