/*
 * Holds a map of instrument prices for a list of symbols as live data, plus a separate empty flag.
 * Callers push a symbol list through setSymbols, and the trigger registered in init routes that
 * list into doOnSymbolsChanged. That method builds a new repository flow of CUSTOM instruments and
 * hands it to bidsLiveData. Each flow is traced through the performance helper and turned into a
 * price map by buildPriceMap. Callers set isEmpty only through setIsEmpty; nothing here derives it
 * from the bids.
 */
package ua.ralnorex.cosmos.ui.portfolio.bids

import androidx.lifecycle.LiveData
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.portfolio.bids.dto.PortfolioInstrumentPriceDto
import ua.ralnorex.cosmos.ui.portfolio.buildPriceMap
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.TracePerformanceHelper

internal class BidsStateController(
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val suffix: String,
    trigger: TriggerLiveData,
    scope: CoroutineScope
) : BidsViewState, BidsStateEditor {

    private var symbols: CosmosLiveData<List<String>> = CosmosLiveData<List<String>>().apply { setDefaultValue(emptyList()) }
    private val isEmptyLiveData = CosmosLiveData(false)

    private val bidsLiveData: SourceFlowLiveData<Map<String, PortfolioInstrumentPriceDto>> = SourceFlowLiveData<Map<String, PortfolioInstrumentPriceDto>>(
        scope = scope
    ).apply {
        setDefaultValue(emptyMap())
    }

    init {
        // doOnSymbolsChanged is referenced only here, so without this registration setSymbols
        // would never reach bidsLiveData.
        trigger.addSource(symbols, ::doOnSymbolsChanged)
    }

    val bids: CosmosLiveData<Map<String, PortfolioInstrumentPriceDto>>
        get() = bidsLiveData

    val isEmpty: LiveData<Boolean>
        get() = isEmptyLiveData

    private fun doOnSymbolsChanged(symbols: List<String>) {
        // Every symbol change gives bidsLiveData a newly built flow for the new list.
        bidsLiveData.setFlow(getBidsFlow(symbols))
    }

    private fun getBidsFlow(symbols: List<String>): Flow<Map<String, PortfolioInstrumentPriceDto>> {
        // The type name is the trace key, so start, each emission and completion are logged under
        // one name.
        val type = TradingInstrumentsTypeEnum.CUSTOM

        // flowOn(Dispatchers.Default) runs the repository flow, the trace callbacks and
        // buildPriceMap on the Default dispatcher.
        return instrumentsRepository.getTradingInstruments(type, symbols, null, null, suffix)
            .onStart { tracePerformanceHelper.logEvent(type.name) }
            .onEach { tracePerformanceHelper.logTimedEvent(type.name) }
            .onCompletion { tracePerformanceHelper.logTimedEvent(type.name) }
            .map { buildPriceMap(it) }
            .flowOn(Dispatchers.Default)
    }

    fun setSymbols(symbols: List<String>) {
        this.symbols.setValueIfChanged(symbols)
    }

    fun setIsEmpty(isEmpty: Boolean) {
        isEmptyLiveData.setValueIfChanged(isEmpty)
    }
}
