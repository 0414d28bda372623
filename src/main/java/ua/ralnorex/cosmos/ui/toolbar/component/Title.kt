/*
 * Describes a toolbar title, placed in the START section unless told otherwise, whose starting
 * text is a string resource, literal text, or both left null.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.label.ToolbarTextViewState

class Title(
    stringRes: Int? = null,
    description: String? = null,
    val viewState: ToolbarTextViewState? = null,
    val stateEditor: DefaultsStateEditor<Title.Defaults>? = null,
    section: ToolbarSection = ToolbarSection.START
) : ToolbarComponent(section) {

    data class Defaults(
        val stringRes: Int? = null,
        val titleText: String? = null
    )

    /**
     * Fixed when the component is constructed, from the stringRes and description arguments.
     */
    val defaults = Defaults(
        stringRes = stringRes,
        titleText = description
    )
}
