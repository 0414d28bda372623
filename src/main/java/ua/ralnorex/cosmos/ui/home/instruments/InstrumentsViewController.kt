/*
 * Connects a RecyclerView to an InstrumentItemAdapter and fills it from the state's
 * selected-instruments LiveData. The list is filtered by display mode and cut to the mode's limit
 * before it is submitted. As the adapter's action handler, the class sends
 * ToggleExpandedInstrument actions to the state editor. The trigger observer is attached in
 * onResume and removed in onPause. onCleared detaches the range controller and drops both the
 * adapter and the view's adapter.
 */
package ua.ralnorex.cosmos.ui.home.instruments

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ua.ralnorex.cosmos.common.adapter.SubscriptionRangeController
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.NoBindingViewController
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsDisplayMode
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsStateEditor
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsViewState
import ua.ralnorex.cosmos.ui.instruments.adapter.BottomSpacingDecoration
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItemAdapter
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.common.action.ToggleExpandedInstrument
import ua.gartevan.cosmos.utils.dpToPx

class InstrumentsViewController(
    private val recyclerView: RecyclerView,
    private val displayMode: InstrumentsDisplayMode,
    private val stateTrigger: TriggerLiveData,
    lifecycleOwner: LifecycleOwner,
    state: InstrumentsViewState,
    stateEditor: InstrumentsStateEditor,
    navActionHandler: NavActionHandler
) : NoBindingViewController<InstrumentsViewState, InstrumentsStateEditor>(
    lifecycleOwner,
    state,
    stateEditor
), ActionHandler<PortfolioAction, Unit> {
    
    /**
     * Nullable so that onCleared can release it. Passing this makes the controller the adapter's
     * action handler.
     */
    private var adapter: InstrumentItemAdapter? = InstrumentItemAdapter(
        lifecycleOwner,
        navActionHandler,
        this,
        displayMode,
        state,
        recyclerView.context
    )
    
    /**
     * The non-null assertion holds because the adapter property is initialised just above.
     */
    private var rangeController: SubscriptionRangeController? = SubscriptionRangeController(
        recyclerView,
        adapter!!,
        stateEditor
    )
    
    init {
        with(recyclerView) {
            // The qualified this is needed because inside with(recyclerView) a bare adapter would
            // mean the RecyclerView's own adapter.
            adapter = this@InstrumentsViewController.adapter
            addItemDecoration(
                BottomSpacingDecoration(
                    spacingPx = 30.dpToPx(context)
                )
            )
            (itemAnimator as SimpleItemAnimator).apply {
                // Turning this off stops the cross-fade when an item is rebound in place.
                supportsChangeAnimations = false
                addDuration = 80
                removeDuration = 80
                moveDuration = 80
                changeDuration = 80
            }
        }
        state.selectedInstrumentsLiveData.observe(lifecycleOwner) { value ->
            val items = (value as? List<*>).orEmpty().filterIsInstance<InstrumentItem>()
            val displayedList =
                if (displayMode == InstrumentsDisplayMode.TOP) {
                    // TOP mode shows only InstrumentInfoItem entries.
                    items.filterIsInstance<InstrumentInfoItem>()
                } else {
                    items
                }
            
            // With a limit of 5 and 8 items, the first 5 are shown. After onCleared the adapter is
            // null and nothing is submitted.
            adapter?.submitList(
                displayedList.take(displayMode.displayLimit)
            )
            
        }
    }
    
    override fun handle(action: PortfolioAction) {
        handleAction(action)
    }
    
    override fun onCleared() {
        super.onCleared()
        // Detached before the reference is dropped, so the controller is let go from the
        // RecyclerView and the adapter.
        rangeController?.detach()
        rangeController = null
        adapter = null
        recyclerView.adapter = null
    }
    
    override fun onPause() {
        super.onPause()
        // LiveData removes only the observer instance it was given, so this must be the same
        // observer that onResume added.
        stateTrigger.removeObserver(getOrCreateTriggerObserver())
    }
    
    override fun onResume() {
        super.onResume()
        stateTrigger.observe(lifecycleOwner, getOrCreateTriggerObserver())
    }
    
    /**
     * Other actions are ignored. Nothing is dispatched when stateEditor is null.
     */
    fun handleAction(action: PortfolioAction) {
        when (action) {
            is ToggleExpandedInstrument -> stateEditor?.dispatchToggleExpanded(action)
            else -> Unit
        }
    }
}
