/*
 * Preset image button defaults opening reports; the navigation is built with the title of the
 * REPORTS account menu item, and callers supply only the tag.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.OpenReports
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction

class ReportButtonDefaults(
    tag: Any? = null
) : ImageButton.Defaults(
    tag = tag,
    action = ToolbarNavAction(
        navAction = OpenReports(AccountMenuItemsEnum.REPORTS.title)
    )
)
