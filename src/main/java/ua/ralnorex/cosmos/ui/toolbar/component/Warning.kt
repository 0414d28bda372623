/*
 * Describes a toolbar warning component, placed in the CENTER section unless told otherwise.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarMarginCallButtonViewState

class Warning(
    val defaults: Defaults = Defaults(),
    val viewState: ToolbarMarginCallButtonViewState? = null,
    section: ToolbarSection = ToolbarSection.CENTER
) : ToolbarComponent(section) {

    /**
     * Open so it can be subclassed; by default the warning is hidden and its message is empty.
     */
    open class Defaults(
        val visible: Boolean = false,
        val message: String = ""
    )
}
