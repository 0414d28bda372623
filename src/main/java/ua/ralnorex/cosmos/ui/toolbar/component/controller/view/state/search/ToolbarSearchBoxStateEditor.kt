package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search

import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.SearchBox

/**
 * Editor of the toolbar search box: takes its defaults and each key typed.
 */
interface ToolbarSearchBoxStateEditor : DefaultsStateEditor<SearchBox.Defaults> {
    fun setSearchKey(searchKey: String)
}
