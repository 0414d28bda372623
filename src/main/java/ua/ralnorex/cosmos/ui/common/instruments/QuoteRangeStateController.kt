/*
 * Turns visible-range changes into a live stream of instrument quotes. Each changeRange call emits
 * a Range into a shared flow, and after a debounce the subclass maps it to symbols with the empty
 * ones dropped. The resulting symbol list feeds rangeSource, which the controller trigger
 * observes. Every symbol list hands itemsLiveData a new repository subscription flow, whose items
 * the subclass transforms into T.
 */
package ua.ralnorex.cosmos.ui.common.instruments

import androidx.lifecycle.LiveData

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.instruments.dto.Range
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug

@OptIn(FlowPreview::class)
abstract class QuoteRangeStateController<T : Any?>(
        trigger: TriggerLiveData, coroutineScope: CoroutineScope, private val tag: String
) : StateController(trigger), RangeStateEditor {

    private val scope = coroutineScope

    private val instrumentsRepository by inject<TradingInstrumentsRepository>()

    private val traceHelper by inject<TracePerformanceHelper>()

    /**
     * replay = 1 keeps the latest range, so a collector that starts after an emit still receives
     * it.
     */
    private val changesFlow = MutableSharedFlow<Range>(replay = 1)

    // Symbols of the current range, empty ones dropped
    private val rangeSource: SourceFlowLiveData<List<String>> =
        SourceFlowLiveData(
            changesFlow
                .debounce(DEFAULT_UPDATE_DELAY)
                .map { range ->
                    getSymbolsForRange(range).filter { it.isNotEmpty() }
                },
            dispatcher = Dispatchers.Default
        )

    /**
     * getInitialValue is called while this base class is being constructed, so a subclass override
     * runs before the subclass's own properties are initialized.
     */
    private val itemsLiveData = SourceFlowLiveData<T>(scope = coroutineScope)
            .apply(
                    { defaultValue = getInitialValue() }
            )

    init {
        // Each symbol list from rangeSource reaches onSymbolsChanged through the controller
        // trigger.
        controllerTrigger.addSource(rangeSource) { onSymbolsChanged(it) }
    }

    private fun onSymbolsChanged(symbols: List<String>) {
        logDebug("fifi subscription doOnSymbolsChanged startNewFlow =$symbols")
        // Every emitted list, even one equal to the previous list, builds a new subscription flow.
        itemsLiveData.setFlow(getInstrumentItemsFlow(symbols))
    }

    private fun getInstrumentItemsFlow(symbols: Collection<String>): Flow<T> =
            instrumentsRepository
                    .subscribeInstruments(
                            InstrumentsSubscriptionParams(
                                    TradingInstrumentsTypeEnum.CUSTOM,
                                    symbols,
                                    null,
                                    null,
                                    tag
                            )
                    )
                    .onStart {
                        // The start event and the timed event at completion share the tag,
                        // bracketing one subscription's lifetime.
                        traceHelper.logEvent(tag)
                    }
                    .onCompletion {
                        traceHelper.logTimedEvent(tag)
                    }
            .map {
                transformQuotes(it)
            }

    fun getItemsLiveData(): LiveData<T> = itemsLiveData

    fun stopUpdates() {
        itemsLiveData.stopListening()
    }

    override fun changeRange(
            start: Int,
            end: Int
    ) {
        // emit is a suspending call, so it runs in a coroutine on scope, and changeRange returns
        // before the range is emitted.
        scope.launch {
            changesFlow.emit(Range(start, end))
        }
    }

    abstract fun getInitialValue(): T

    abstract fun transformQuotes(quotes: List<TradingInstrumentItemTO>): T

    abstract fun getSymbolsForRange(range: Range): List<String>

    private companion object {
        // Debounce window in milliseconds: ranges sent within 100 ms of each other collapse to the
        // last one, so quickly scrolling through 0–20, 5–25 and 10–30 requests only 10–30.
        private const val DEFAULT_UPDATE_DELAY = 100L
    }
}
