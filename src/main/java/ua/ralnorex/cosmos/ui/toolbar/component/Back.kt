/*
 * Start-section toolbar component for a back control, holding overridable defaults and a fallback
 * navigation action of NavBack.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.type.Description

data class Back(
    val defaults: Defaults = Defaults(),
    val defaultNavAction: NavAction = NavBack
) : ToolbarComponent(ToolbarSection.START) {

    data class Defaults(
        val showBack: Boolean = true,
        val navAction: NavAction = NavBack,
        val description: Description = Description.DEFAULT,
        var color: Int = 0
    )
}
