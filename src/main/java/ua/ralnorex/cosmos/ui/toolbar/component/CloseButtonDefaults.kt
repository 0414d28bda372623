/*
 * Image button defaults preset, visible and enabled by inheritance, whose action navigates to
 * ClosePin.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.ClosePin
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction

class CloseButtonDefaults(
    tag: Any? = null
) : ImageButton.Defaults(
    action = ToolbarNavAction(ClosePin),
    tag = tag
)
