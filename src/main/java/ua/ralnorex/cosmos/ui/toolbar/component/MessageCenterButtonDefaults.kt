/*
 * Preset image button defaults whose click action opens the message center; callers supply only
 * the tag, passed through unchanged.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.OpenMessageCenter
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction

class MessageCenterButtonDefaults(
    tag: Any? = null
) : ImageButton.Defaults(
    tag = tag,
    action = ToolbarNavAction(
        navAction = OpenMessageCenter()
    )
)
