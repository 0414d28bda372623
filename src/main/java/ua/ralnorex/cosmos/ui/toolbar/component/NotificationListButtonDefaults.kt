/*
 * Preset image button defaults opening the notification list; the navigation target is referenced
 * as is rather than constructed per instance.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationList
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction

class NotificationListButtonDefaults(
    tag: Any? = null
) : ImageButton.Defaults(
    tag = tag,
    action = ToolbarNavAction(
        navAction = OpenNotificationList
    ))
