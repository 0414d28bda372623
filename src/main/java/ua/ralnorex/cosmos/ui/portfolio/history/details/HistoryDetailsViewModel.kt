/*
 * Drives a history details screen for a trade or an order. setParams takes one item, sends the
 * opened analytics event, builds the toolbar instrument controller, starts streaming that
 * instrument's quotes into it, and publishes the UI model built by the mapper. Copy and tooltip
 * clicks wired into that model come back to the screen through clipboardFlow and tooltipState.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel
import ua.ralnorex.cosmos.data.managers.BrazeManager
import ua.ralnorex.cosmos.ui.portfolio.history.toAnalyticsEvent
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarNotificationsStateController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument.ToolbarInstrumentStateController
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepository

class HistoryDetailsViewModel(
    private val favoritesDataManager: FavoritesDataManager,
    brazeManager: BrazeManager,
    private val uiMapper: HistoryDetailsUiMapper,
    private val multiQuoteRepository: MultiQuoteRepository,
    private val analyticsManager: BaseAnalyticsManager
) : CosmosViewModel() {

    /**
     * Set only by setParams, so reading it before that call throws.
     */
    lateinit var instrumentStateController: ToolbarInstrumentStateController

    /**
     * Keeps the current quote subscription so a repeated setParams can cancel it and never leaves
     * two streams feeding controllers.
     */
    private var quoteJob: Job? = null

    // The screen-opened analytics event is sent only once per view model
    private var analyticsSent = false

    private val mutableDetails = MutableLiveData<HistoryDetailsUiModel>()
    val details: LiveData<HistoryDetailsUiModel>
        get() = mutableDetails

    // Pair of (tooltip text resource, tooltip value)
    val tooltipState: MutableLiveData<Pair<Int, Int>> = MutableLiveData()

    /**
     * With no buffer, each send waits until a collector takes the value, so copy requests are not
     * stored while nothing collects.
     */
    private val clipboardChannel = Channel<String>(Channel.RENDEZVOUS)

    /**
     * Each value goes to one collector only.
     */
    val clipboardFlow = clipboardChannel.receiveAsFlow()

    /**
     * The controller must be built before the quote stream starts, because the stream forwards
     * quotes to it.
     */
    fun setParams(item: HistoryDetailsModel) {
        trackAnalytics(item)
        setupInstrumentController(item)
        setupQuoteStream(item)
        mutableDetails.value = uiMapper.createUiModel(
            item = item,
            onCopyClick = ::onCopyToClipboardClick,
            onTooltipClick = ::onTooltipClick
        )
    }

    /**
     * Uses the same trigger as the instrument controller.
     */
    val notificationsStateController = ToolbarNotificationsStateController(
        brazeManager = brazeManager,
        trigger = trigger
    )

    private fun setupInstrumentController(item: HistoryDetailsModel) {
        instrumentStateController = ToolbarInstrumentStateController(
            instrumentSymbol = item.getInstrumentSymbol(),
            instrumentName = item.getInstrumentDisplayName(),
            favoritesDataManager = favoritesDataManager,
            viewModelScope = viewModelScope,
            trigger = trigger,
            category = ""
        )
    }

    private fun setupQuoteStream(item: HistoryDetailsModel) {
        quoteJob?.cancel()
        // Runs in viewModelScope, so the stream stops when the view model is cleared.
        quoteJob = viewModelScope.launch {
            multiQuoteRepository
                .observeSymbolDetails(item.toSymbolDetailsParams())
                .filterIsInstance<SymbolDetailsResultTO>()
                .map { it.quote }
                .collect(instrumentStateController::updateQuote)
        }
    }

    private fun trackAnalytics(item: HistoryDetailsModel) {
        if (analyticsSent) return
        analyticsManager.trackEvent(toAnalyticsEvent(item))
        analyticsSent = true
    }

    private fun onCopyToClipboardClick(value: String) {
        // Launched because send suspends until the value is collected.
        viewModelScope.launch { clipboardChannel.send(value) }
    }

    private fun onTooltipClick(textResId: Int) {
        // If the resource has no tooltip value, the click leaves tooltipState unchanged.
        val value = textResId.toTooltipValue() ?: return
        tooltipState.value = textResId to value
    }
}
