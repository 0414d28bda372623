/*
 * Supplies the instrument list for one instrument type and path. It turns the repository's
 * instrument stream into display items and publishes them through a flow-backed LiveData wrapper.
 * The wrapper starts with a flow built from the constructor's symbols, and reloadInstruments later
 * swaps in a new flow after storing new symbols. enabledLiveData, inherited from the base class,
 * is posted true when a reload starts and false once handleLoadData receives items or the list is
 * cleared. While it is true it also blocks overlapping reloads.
 */
package ua.gartevan.cosmos.ui.instrument.grid.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils
import com.fenvetro.mobtr.api.ListTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListViewModel
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class InstrumentListViewModel(
    private val repository: TradingInstrumentsRepository,
    private val app: CosmosApplication,
    instrumentChartManager: InstrumentChartManager,
    private val type: TradingInstrumentsTypeEnum,
    private var instrumentSymbols: Collection<String>,
    private val path: String,
    private val tracePerformanceHelper: TracePerformanceHelper,
    uiConfigManager: UIConfigManager,
    categoriesTreeDataManager: CategoriesTreeDataManager,
    baseAnalyticsManager: BaseAnalyticsManager,
    accountRepository: AccountRepository,
    sharedPreferencesManager: SharedPreferencesManager,
    preloadTradeManager: PreloadTradeManager,
) : BaseInstrumentListViewModel(
    app = app,
    instrumentChartManager = instrumentChartManager,
    instrumentsPath = path,
    categoriesTreeDataManager = categoriesTreeDataManager,
    analyticsManager = baseAnalyticsManager,
    uiConfigManager = uiConfigManager,
    accountRepository = accountRepository,
    sharedPreferencesManager = sharedPreferencesManager,
    preloadTradeManager = preloadTradeManager
) {

    /**
     * Returns the private instrumentList, so the base class reads the same wrapper whose flow
     * reloadInstruments replaces.
     */
    override val instrumentsLiveData: FlowLiveDataWrapper<List<InstrumentInfoItem>>
        get() = instrumentList

    fun reloadInstruments(
        instrumentSymbols: Collection<String>,
        clearInstrumentCacheOnEmptyList: Boolean = false,
        cancelCurrent: Boolean = false
    ) {
        // While a load is marked in progress the call is ignored, unless cancelCurrent is set, in
        // which case the running flow is handed over to replaceFlow instead of being awaited.
        if (enabledLiveData.value == true && !cancelCurrent)
            return
        // This must be stored before getInstrumentListFlow runs, because that method reads the
        // field when it builds the repository request.
        this.instrumentSymbols = instrumentSymbols
        // Only an empty collection with the flag set takes this path; an empty collection without
        // the flag still goes to the repository.
        if (clearInstrumentCacheOnEmptyList && instrumentSymbols.isEmpty()) {
            // Empties the CUSTOM trading list whatever this model's own type is.
            MyTradingUtils.getTradingLO(
                app.registry,
                TradingInstrumentsTypeEnum.CUSTOM
            ).setInstruments(
                ListTO.EMPTY
            )
            // A new MutableLiveData holds no value, so this flow emits nothing and handleLoadData
            // is never called; the empty list and the false state are therefore posted here
            // directly.
            instrumentList.replaceFlow(MutableLiveData<List<InstrumentInfoItem>>().asFlow())
            instrumentList.postValue(ArrayList())
            enabledLiveData.postValue(false)
            return
        }
        enabledLiveData.postValue(true)
        instrumentList.replaceFlow(
            getInstrumentListFlow()
        )
    }

    /**
     * Built once during construction from the constructor's symbols and collected in GlobalScope;
     * reloadInstruments later changes only the flow it collects.
     */
    private val instrumentList =
        FlowLiveDataWrapper(
            getInstrumentListFlow(),
            GlobalScope,
        ) { handleLoadData(it) }

    // Loads the instruments and traces how long the category switch takes.
    private fun getInstrumentListFlow() =
        repository.getTradingInstruments(type, instrumentSymbols, null, null)
            .onStart {
                // The start events are logged each time a flow is collected, so every flow swapped
                // in by reloadInstruments logs them again.
                tracePerformanceHelper.logEvent(type.name)
                tracePerformanceHelper.logEvent(
                    "performance_category_switch",
                    Pair(type.name, path)
                )
            }
            .onEach {
                // Timed events are logged on every emission, not only the first.
                tracePerformanceHelper.logTimedEvent(type.name)
                tracePerformanceHelper.logTimedEvent("performance_category_switch")
            }
            .onCompletion {
                // onCompletion also runs when the flow ends by error or cancellation, so the timed
                // events are logged then too.
                tracePerformanceHelper.logTimedEvent(type.name)
                tracePerformanceHelper.logTimedEvent("performance_category_switch")
            }
            .map { convertInstrumentList(it) }
            .flowOn(Dispatchers.Default)

    /**
     * Runs on Dispatchers.Default because the flowOn follows the map, which keeps transformItems
     * off the collecting thread.
     */
    private fun convertInstrumentList(instrumentTOList: List<TradingInstrumentItemTO>): List<InstrumentInfoItem> {
        return transformItems(instrumentTOList)
    }

    // Passes the loaded instrument items on to the chart menu and ends the loading state.
    private fun handleLoadData(ter: List<*>): Boolean {
        // filterIsInstance drops any element that is not an InstrumentInfoItem, so a null or
        // foreign entry gives a shorter list instead of a cast failure.
        val items: List<InstrumentInfoItem> = ter.filterIsInstance<InstrumentInfoItem>()
        applyChartMenuArgs(items)
        enabledLiveData.postValue(false)
        return true
    }
}
