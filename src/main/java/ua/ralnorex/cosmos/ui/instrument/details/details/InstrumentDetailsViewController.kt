/*
 * Connects the instrument details view state to five list adapters. Four DetailsInfoAdapter
 * instances each show one info section, and a PortfolioAdapter shows the portfolio items. In init,
 * each LiveData list in the view state is observed with the lifecycle owner and submitted to its
 * own adapter. Updates therefore flow from the view state to the adapters only while the owner is
 * active.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details

import androidx.lifecycle.LifecycleOwner
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.NoBindingViewController
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsInfoAdapter
import ua.ralnorex.cosmos.ui.portfolio.common.PortfolioAdapter

class InstrumentDetailsViewController(
    lifecycleOwner: LifecycleOwner,
    viewState: InstrumentDetailsViewState,
    stateEditor: InstrumentDetailsStateEditor,
    navHandler: NavActionHandler,
) : NoBindingViewController<InstrumentDetailsViewState, InstrumentDetailsStateEditor>(
    lifecycleOwner = lifecycleOwner,
    viewState = viewState,
    stateEditor = stateEditor
) {

    /**
     * Each info section gets its own adapter instance, so each list is submitted and diffed on its
     * own.
     */
    val mainInfoAdapter = DetailsInfoAdapter(navHandler, viewState, lifecycleOwner)
    val secondInfoAdapter = DetailsInfoAdapter(navHandler, viewState, lifecycleOwner)
    val thirdInfoAdapter = DetailsInfoAdapter(navHandler, viewState, lifecycleOwner)
    val fourthInfoAdapter = DetailsInfoAdapter(navHandler, viewState, lifecycleOwner)
    /**
     * The portfolio adapter gets the state editor, so it can send portfolio actions to it.
     */
    val portfolioAdapter = PortfolioAdapter(navHandler, stateEditor)

    init {
        viewState.mainInfoItems.observe(lifecycleOwner) { items -> mainInfoAdapter.submitList(items) }
        viewState.secondInfoItems.observe(lifecycleOwner) { items -> secondInfoAdapter.submitList(items) }
        viewState.thirdInfoItems.observe(lifecycleOwner) { items -> thirdInfoAdapter.submitList(items) }
        viewState.fourthInfoItems.observe(lifecycleOwner) { items -> fourthInfoAdapter.submitList(items) }
        viewState.portfolioItems.observe(lifecycleOwner) { items -> portfolioAdapter.submitList(items) }
    }

}
