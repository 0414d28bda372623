/*
 * Connects the view state to the list. On construction it observes bonuses for lifecycleOwner's
 * lifetime and submits each list to the adapter, which the fragment places in its RecyclerView.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed

import androidx.lifecycle.LifecycleOwner

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.NoBindingViewController
import ua.ralnorex.cosmos.ui.bonuses.completed.adapter.CompletedBonusesAdapter

class CompletedBonusesViewController(
    lifecycleOwner: LifecycleOwner,
    viewState: CompletedBonusesViewState,
    stateEditor: CompletedBonusesStateEditor,
    navHandler: NavActionHandler,
) : NoBindingViewController<CompletedBonusesViewState, CompletedBonusesStateEditor>(lifecycleOwner, viewState, stateEditor) {

    /**
     * Created once per controller; the fragment reads it only after construction.
     */
    val adapter: CompletedBonusesAdapter = CompletedBonusesAdapter()

    init {
        viewState.bonuses.observe(lifecycleOwner, adapter::submitList)
    }
}
