/*
 * Image button defaults preset whose action wraps a new OpenHomeTaskCenter instance, created each
 * time these defaults are built.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.OpenHomeTaskCenter
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction

class GiftButtonDefaults(
    tag: Any? = null,
) : ImageButton.Defaults(
    action = ToolbarNavAction(OpenHomeTaskCenter()),
    tag = tag
)
