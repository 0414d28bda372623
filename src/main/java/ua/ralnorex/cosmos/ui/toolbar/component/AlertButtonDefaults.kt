/*
 * Image button defaults preset that starts hidden, navigates to OpenAlertCreate and passes the
 * caller's optional tag through.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.OpenAlertCreate
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction

class AlertButtonDefaults(
    tag: Any? = null,
) : ImageButton.Defaults(
    visible = false,
    action = ToolbarNavAction(OpenAlertCreate),
    tag = tag
)
