package ua.ralnorex.cosmos.ui.toolbar

import ua.ralnorex.cosmos.core.action.navigation.NavAction

/**
 * Toolbar action that carries a navigation action; the screen's handler passes navAction on to
 * its NavActionHandler.
 */
data class ToolbarNavAction(val navAction: NavAction) : ToolbarAction()
