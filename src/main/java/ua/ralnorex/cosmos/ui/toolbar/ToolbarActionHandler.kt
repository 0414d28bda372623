/*
 * An action handler that takes toolbar actions and returns Unit.
 */
package ua.ralnorex.cosmos.ui.toolbar

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler

interface ToolbarActionHandler : ActionHandler<ToolbarAction, Unit>
