/*
 * Navigation action carrying a required FunnelUrlType; NavAction is built from its defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.gartevan.cosmos.funnel.items.FunnelUrlType

data class OpenFunnel(
    val type: FunnelUrlType,
) : NavAction()
