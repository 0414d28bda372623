/*
 * Holds an optional destination and two flags; not being a data class, its equality ignores all
 * three.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination

class NavLogout(
    val destination: LogoutDestination? = null,
    val hideBack: Boolean = false,
    val ifNeedConfirmationDialog: Boolean = true,
) : NavAction()
