package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection

/**
 *  Toolbar search background box
 *
 *  @param defaults default settings of the component
 *  @param section in what section should the box be placed
 */

class SearchBgBox(
    val defaults: Defaults = Defaults(),
    section: ToolbarSection = ToolbarSection.START
) : ToolbarComponent(section) {

    /**
     * Has no fields; open so that subclasses can add settings. Each default argument builds a new
     * instance.
     */
    open class Defaults()
}
