/*
 * Toolbar label component placed in the start section by default; unlike the other components
 * here, its Defaults is nullable and is null unless given.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.OpenUserInfoAction
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.label.ToolbarTextViewState
import ua.ralnorex.cosmos.ui.toolbar.component.type.TextStyle

class ImageLabel(
    val defaults: Defaults? = null,
    val viewState: ToolbarTextViewState? = null,
    section: ToolbarSection = ToolbarSection.START
) : ToolbarComponent(section) {

    data class Defaults(
        val stringRes: Int? = null,
        val description: String? = null,
        val textStyle: TextStyle = TextStyle.LABEL_14,
        val showByDefault: Boolean = true,
        val background: BackgroundRes? = null,
        val textColorAttr: Int = R.attr.K0,
        val textColor: Int = 0,
        val tag: Any? = null,
        val action: ToolbarAction? = ToolbarNavAction(OpenUserInfoAction),
        val modeStyle: ModeStyle = ModeStyle.styleText
    )

    /**
     * The style code is its own constructor value, so reordering the constants does not change it
     * the way it would change an ordinal.
     */
    enum class ModeStyle(val style: Int) {
        styleText(0),
        styleImageText(1)
    }
}
