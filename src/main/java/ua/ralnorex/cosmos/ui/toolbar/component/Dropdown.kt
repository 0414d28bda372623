/*
 * Toolbar dropdown component, placed in the center section unless another section is passed, that
 * pairs fixed Defaults with an optional view state.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState

/* Dropdown Central */

class Dropdown(
    val defaults: Defaults = Defaults(),
    val viewState: ToolbarDropdownViewState? = null,
    section: ToolbarSection = ToolbarSection.CENTER
) : ToolbarComponent(section) {

    /**
     * Open so presets such as AccountMetricsDefaults can subclass it and change only constructor
     * arguments; navAction stays null when no navigation is attached.
     */
    open class Defaults(
        val labelText: String = "",
        val subLabelText: String = "",
        val subLabelTextColor: Int = 0,
        val showComponent: Boolean = true,
        val showDropdown: Boolean = true,
        val enabled: Boolean = true,
        val navAction: NavAction? = null
    )
}
