/*
 * Binds the live bonuses view state to a LiveBonusesAdapter, submitting each new bonuses list to
 * it.
 */
package ua.ralnorex.cosmos.ui.bonuses.live

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.NoBindingViewController

@StabilityInferred(parameters = 0)
class LiveBonusesViewController(
    lifecycleOwner: LifecycleOwner,
    viewState: LiveBonusesViewState,
    stateEditor: LiveBonusesStateEditor,
    navHandler: NavActionHandler,
) : NoBindingViewController<LiveBonusesViewState, LiveBonusesStateEditor>(lifecycleOwner, viewState, stateEditor) {

    val adapter = LiveBonusesAdapter(navHandler)

    init {
        // The observation ends when the given lifecycle owner is destroyed; the fragment passes
        // its view lifecycle owner.
        viewState.bonuses.observe(lifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
