/*
 * Preset image button defaults whose click action opens account settings; callers supply only the
 * tag.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSettings
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction

class SettingButtonDefaults(
    tag: Any? = null
) : ImageButton.Defaults(
    tag = tag,
    action = ToolbarNavAction(OpenAccountSettings())
)
