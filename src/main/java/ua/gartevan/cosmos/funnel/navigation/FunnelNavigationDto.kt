/*
 * Holds one navigation request, meaning a destination id, a NavAction or legacy args, together
 * with the launch options for it.
 */
package ua.gartevan.cosmos.funnel.navigation

import android.os.Bundle
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.navigation.NavLaunchOptions

data class FunnelNavigationDto(
    val destination: Int? = null,
    val navAction: NavAction? = null,
    val args: Bundle? = null,
    val launchOptions: NavLaunchOptions = NavLaunchOptions()
)
