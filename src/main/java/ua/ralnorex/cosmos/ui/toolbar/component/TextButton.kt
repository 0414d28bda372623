package ua.ralnorex.cosmos.ui.toolbar.component

import androidx.annotation.StringRes
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection

/**
 *  Toolbar text button can be found at end section
 *
 *  @param defaults specifies view state of the Toolbar Text Button component.
 */

class TextButton(
    val defaults: Defaults = Defaults()
) : ToolbarComponent(ToolbarSection.END) {

    /**
     * Specifies default settings for button
     *
     * @param stringRes id of string which will be set to button
     * @param description description of text that will be displayed to user
     * @param showByDefault default visibility of button
     * @param enableByDefault default enabled state of button
     * @param action toolbar action of the button
     */
    class Defaults(
        @StringRes val stringRes: Int? = null,
        val description: String? = null,
        val showByDefault: Boolean = true,
        val enableByDefault: Boolean = true,
        val action: ToolbarAction? = null
    )
}
