/*
 * Handler contract taking any FavAction and returning Unit from handle.
 */
package ua.ralnorex.cosmos.core.action.instrument

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler

interface FavActionHandler : ActionHandler<FavAction, Unit>
