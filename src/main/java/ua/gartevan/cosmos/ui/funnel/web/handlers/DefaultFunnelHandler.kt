/*
 * Base for funnel handlers: each subclass interprets an action string, and toNavigationPair pairs
 * a destination with an empty Bundle.
 */
package ua.gartevan.cosmos.ui.funnel.web.handlers

import android.os.Bundle
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters

abstract class DefaultFunnelHandler {
    abstract fun handleAction(action: String, parameters: ActionParameters?)

    protected fun toNavigationPair(navigateTo: FunnelNavigationEnum): Pair<FunnelNavigationEnum, Bundle> =
        Pair(navigateTo, Bundle.EMPTY)
}
