/*
 * Backs the portfolio alerts screen. It loads price alerts, waits for quotes of the alerted
 * instruments, builds portfolio items from both, and publishes them with an empty-state flag.
 * Add/edit and delete alert controllers get the same trigger and viewModelScope as this view
 * model. Account task updates are mirrored into LiveData. Refreshing restarts the alerts flow, so
 * the whole load runs again.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.mobtr.api.LongDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.PortfolioGridItemClickEvent
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.portfolio.alerts.delete.DeleteAlertStateController
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.AlertStateController
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertStateEditor
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertStateModeEnum
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertViewState
import ua.ralnorex.cosmos.ui.portfolio.buildAlertPortfolioItems
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.utils.events.enums.PortfolioTabs
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.AlertsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository

class AlertsViewModel(
    private val app: CosmosApplication,
    private val alertsRepository: AlertsRepository,
    private val instrumentRepository: TradingInstrumentsRepository,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val categoriesDataManager: CategoriesTreeDataManager,
    private val localizationManager: LocalizationManager,
    private val favoritesDataManager: FavoritesDataManager,
    private val bonusV2Manager: BonusV2Manager,
) : CosmosViewModel(),
    ViewState,
    StateEditor {

    private val idProvider = IdProvider()

    /**
     * Built in ADD mode; editAlertStateEditor and editAlertViewState below are this same instance
     * seen through other types.
     */
    val alertStateController: AlertStateController = AlertStateController(
        trigger = trigger,
        alertsRepository = alertsRepository,
        analyticsManager = baseAnalyticsManager,
        coroutineScope = viewModelScope,
        localizationManager = localizationManager,
        favoritesDataManager = favoritesDataManager,
        mode = EditAlertStateModeEnum.ADD,
    )

    val editAlertStateEditor: EditAlertStateEditor = alertStateController
    /**
     * The cast runs at construction, so it throws ClassCastException if the controller does not
     * implement EditAlertViewState.
     */
    val editAlertViewState: EditAlertViewState = editAlertStateEditor as EditAlertViewState

    private val deleteAlertStateController: DeleteAlertStateController = DeleteAlertStateController(
        trigger = trigger,
        alertsRepository = alertsRepository,
        coroutineScope = viewModelScope,
        analyticsManager = baseAnalyticsManager,
    )

    val deleteAlertStateEditor: DeleteAlertStateController = deleteAlertStateController
    /**
     * Both delete properties refer to the one controller instance.
     */
    val deleteAlertStateHolder: DeleteAlertStateController = deleteAlertStateEditor

    private val emptyStateData = CosmosLiveData<Boolean>()
    private val accountTaskData = CosmosLiveData<AccountTaskModel?>()

    val emptyStateLiveData: LiveData<Boolean>
        get() = emptyStateData
    val accountTaskLiveData: LiveData<AccountTaskModel?>
        get() = accountTaskData

    /**
     * These buffers are shared across loads and cleared before refilling, so a refresh replaces
     * their contents rather than appending to them.
     */
    private val alertItems = mutableListOf<InstrumentAlertsTO>()
    private val instrumentItems = mutableListOf<TradingInstrumentItemTO>()

    /**
     * The flow is cold: getAlerts only runs when SourceFlowLiveData collects it, and runs again on
     * each restartListening.
     */
    val alertsFlowLiveData = SourceFlowLiveData(getAlerts())

    init {
        // Collects for the lifetime of viewModelScope. Nulls are filtered out, so a null task
        // never overwrites the last published one.
        viewModelScope.launch {
            bonusV2Manager.accountTaskFlow.filterNotNull().collect {
                accountTaskData.setValueIfChanged(it)
            }
        }
    }

    private fun getAlerts(): Flow<List<CosmosPortfolioItem>> = flow {
        // Sorting by symbol orders both the symbol request and the alert list, e.g. alerts for B
        // then A become A, B.
        val alerts = alertsRepository.fetchAlerts()
            .sortedBy { it.instrumentSymbol }
        // Instrument loading and quote checking run on the Default dispatcher.
        withContext(Dispatchers.Default) {
            val symbols = alerts.map { it.instrumentSymbol }
            val instrumentsFlow =
                instrumentRepository.getTradingInstruments(TradingInstrumentsTypeEnum.CUSTOM, symbols, null, null)
            // Waits for the first instrument list in which every bid quote is a valid number
            instrumentsFlow.first { instruments ->
                instrumentItems.clear()
                // Each emission replaces the buffer, so once first returns it holds the accepted
                // list.
                instrumentItems.addAll(instruments)
                // An instrument whose bid is NaN or infinite makes the whole list wait for a later
                // emission. An empty list passes, because all is true for no elements. If the flow
                // ends with no match, first throws NoSuchElementException.
                instruments.all { !LongDecimal.isNaN(it.quote.bid.toLong()) && !LongDecimal.isInfinite(it.quote.bid.toLong()) }
            }
        }

        // Alerts are stored only after instruments are ready, since the builder reads both
        // buffers.
        alertItems.clear()
        alertItems.addAll(alerts)

        val alertPortfolioItemsList = buildAlertPortfolioItems(
            idProvider = idProvider,
            instrumentAlertsList = alertItems,
            tradingInstrumentList = instrumentItems,
            symbolProvider = categoriesDataManager,
            app = app,
            instrumentSuffix = "",
        )
        // postValue is used because this can run off the main thread. It is set before emitting,
        // so the flag matches the list.
        emptyStateData.postValue(alertPortfolioItemsList.isEmpty())
        emit(alertPortfolioItemsList)
    }

    fun refreshAlerts() {
        alertsFlowLiveData.restartListening()
    }

    /**
     * Calls callback only when the response reports a result of true. Otherwise nothing follows.
     */
    fun submitActivateActivity(id: String, type: String, callback: () -> Unit) {
        viewModelScope.launch {
            val response = bonusV2Manager.accountRepository.updateAccountType(
                id,
                type
            )
            if (response.result) {
                // The callback is switched to the main thread so it can touch UI.
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }
    }

    fun trackItemClick(onClick: String, symbol: String) {
        // The event always carries the ALERTS tab value and null for its last argument.
        baseAnalyticsManager.trackEvent(
            PortfolioGridItemClickEvent(
                PortfolioTabs.ALERTS.value,
                onClick,
                symbol,
                null
            )
        )
    }
}
