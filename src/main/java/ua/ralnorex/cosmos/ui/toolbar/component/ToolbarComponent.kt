/*
 * Sealed base that ties every toolbar component to one toolbar section.
 */
package ua.ralnorex.cosmos.ui.toolbar.component

import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection

sealed class ToolbarComponent(val section: ToolbarSection)
