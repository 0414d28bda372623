/*
 * Preset image button defaults whose click action opens live chat; callers supply only the tag.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction

class LiveChatButtonDefaults(
    tag: Any? = null
) : ImageButton.Defaults(
    tag = tag,
    action = ToolbarNavAction(
        navAction = OpenLiveChat()
    )
)
