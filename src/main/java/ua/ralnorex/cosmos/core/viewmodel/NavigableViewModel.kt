/*
 * Contract for view models that take navigation actions, each paired with a handler typed to that
 * action.
 */
package ua.ralnorex.cosmos.core.viewmodel

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult

interface NavigableViewModel : TriggerableViewModel {

    fun <T : NavAction> navigate(navAction: T, navActionHandler: (T) -> NavResult): NavResult
}
