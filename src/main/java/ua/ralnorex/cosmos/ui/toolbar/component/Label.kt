package ua.ralnorex.cosmos.ui.toolbar.component

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.label.ToolbarTextViewState
import ua.ralnorex.cosmos.ui.toolbar.component.type.TextStyle

/**
 *  Toolbar text that can be found in start, center or end section
 *
 *  @param viewState as [ToolbarTextViewState] could be null. Used to invoke different view methods, for example set text foreground color.
 *  @param defaults as [Label.Defaults] could be null. Used to render label with predefined settings.
 *  @param section in what section should label be placed
 */

class Label(
    val defaults: Defaults? = null,
    val viewState: ToolbarTextViewState? = null,
    section: ToolbarSection = ToolbarSection.START
) : ToolbarComponent(section) {

    /**
     * Specifies default settings for label
     *
     * @param stringRes id of string resource, that will be set to textview
     * @param description description of text that will be displayed to user
     * @param textStyle this argument can be used to set size and constraints parameters for a textview
     * @param showByDefault default visibility of label
     * @param background background for textview which can be set as a drawable resource
     * @param textColorAttr attribute of text color
     * @param textColor text color if not specified attribute [textColorAttr] will be used instead
     * @param tag tag object to know what toolbar component has performed the click
     */
    data class Defaults(
        val stringRes: Int? = null,
        val description: String? = null,
        val textStyle: TextStyle = TextStyle.LABEL_14,
        val showByDefault: Boolean = true,
        val background: BackgroundRes? = null,
        val textColorAttr: Int = R.attr.K0,
        val textColor: Int = 0x00,
        val tag: Any? = null,
        val action: ToolbarAction? = null
    )
}
