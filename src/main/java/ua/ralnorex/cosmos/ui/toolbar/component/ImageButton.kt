/*
 * Toolbar button component identified by an ImageButtonType and placed in the end section by
 * default, pairing Defaults with an optional view state.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType

class ImageButton(
    val type: ImageButtonType,
    val defaults: Defaults = Defaults(),
    val viewState: ToolbarActionButtonViewState? = null,
    section: ToolbarSection = ToolbarSection.END
) : ToolbarComponent(section) {

    /**
     * Open base for the alert, close and gift presets, which override only constructor arguments;
     * a null action means no toolbar action is attached.
     */
    open class Defaults(
        val visible: Boolean = true,
        val enabled: Boolean = true,
        val action: ToolbarAction? = null,
        val tag: Any? = null,
    )
}
