/*
 * Narrows ActionHandler to handlers that take a CopyAction and return Unit.
 */
package ua.ralnorex.cosmos.ui.menu.myprofile.action

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler

interface CopyActionHandler : ActionHandler<CopyAction, Unit>
