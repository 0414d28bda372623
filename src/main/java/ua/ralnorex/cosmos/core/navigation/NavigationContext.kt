/*
 * Extends ControllerContext so that implementers also expose a NavActionHandler.
 */
package ua.ralnorex.cosmos.core.navigation

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.ControllerContext

interface NavigationContext : ControllerContext {
    val navActionHandler: NavActionHandler
}
