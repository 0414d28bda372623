/*
 * Extends the navigation context with the toolbar section binding and the handler that toolbar
 * components send actions to.
 */
package ua.ralnorex.cosmos.ui.toolbar

import com.ralmetro.android.databinding.ToolbarSectionBinding

import ua.ralnorex.cosmos.core.navigation.NavigationContext

interface ToolbarContext : NavigationContext {
    val toolbarBinding: ToolbarSectionBinding?
    val actionHandler: ToolbarActionHandler
}
