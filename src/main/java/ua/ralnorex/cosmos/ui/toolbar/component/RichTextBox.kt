package ua.ralnorex.cosmos.ui.toolbar.component

import androidx.annotation.DrawableRes
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarRichBoxViewState

/**
 *  Toolbar Rich TextBox consist of 4 elements:
 *  icon - [startIcon]
 *  text - [centerText]
 *  tag - [endText]
 *  @param defaults specifies view state of ToolbarRichTextBox component.
 *  Consists 5 fields:
 *  1. [Defaults.startIcon] - start icon
 *  2. [Defaults.centerText] - center text
 *  3. [Defaults.endText] - end text
 *  4. [Defaults.richBoxBg] - main background drawable
 *  5. [Defaults.endTextBg] - end text background drawable
 *  @param viewState is used to invoke different view methods, for example to change end text
 *  @param section in what section should rich text box be placed
 */

class RichTextBox(
    val defaults: Defaults = Defaults(),
    val viewState: ToolbarRichBoxViewState? = null,
    section: ToolbarSection = ToolbarSection.START
) : ToolbarComponent(section) {

    /**
     * Open so that subclasses can preset fields, as the ImageButton defaults do. Every field has a
     * default, so Defaults() gives the standard icon and backgrounds with no text or action. It is
     * a plain class, so two instances with equal fields are not equal.
     */
    open class Defaults(
        @DrawableRes val startIcon: Int = R.drawable.Nb,
        val centerText: String? = null,
        val endText: String? = null,
        @DrawableRes val richBoxBg: Int = R.drawable.Re,
        @DrawableRes val endTextBg: Int = R.drawable.Rd,
        val action: ToolbarAction? = null,
        val tag: Any? = null
    )
}
