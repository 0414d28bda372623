/*
 * Preset image button defaults whose click action opens search; callers supply only the tag.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.OpenSearch
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction

class SearchButtonDefaults(
    tag: Any? = null
) : ImageButton.Defaults(
    tag = tag,
    action = ToolbarNavAction(OpenSearch())
)
