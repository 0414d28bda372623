package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search.ToolbarSearchBoxStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search.ToolbarSearchBoxViewState

/**
 * Toolbar component itself, contains mainly fields to manipulate component value:
 * 1. Show/hide
 * 2. Enable/disable
 * 3. Change of hint
 * 4 Predefined [Defaults] value
 *
 * @property viewState is used to invoke different view methods, for example to change default of component.
 * @property defaults specifies default value for search component: hint, visibility, enable state.
 * @property stateEditor is used for changing hint, visibility, enable, etc.
 * @see ToolbarSearchBoxViewState
 * @see ToolbarSearchBoxStateEditor
 */

class SearchBox(
    val defaults: Defaults,
    val viewState: ToolbarSearchBoxViewState,
    val stateEditor: ToolbarSearchBoxStateEditor
) : ToolbarComponent(ToolbarSection.START) {

    /**
     * Class is used for default values of search component. Allows set predefined value for component
     * on initialization stage.
     *
     * @param hint hint to set default hint for search box on initialization stage.
     * @param showSearch set or reset visibility for search box on initialization stage.
     * @param tag tag object to know what toolbar component has performed the click
     */
    class Defaults(
        val hint: String = "",
        val showSearch: Boolean = true,
        val tag: Any? = null
    )
}
