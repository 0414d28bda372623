/*
 * Backs the price-alert edit dialog for a single instrument symbol. It subscribes to live quotes
 * for that symbol and passes each quote to the instrument-details controller and the alert
 * controller. The first quote clears the loading flag, which the init block sets to true.
 * Separately, a one-shot coroutine fetches asset info, converts it from HTML and hands it to the
 * details and asset-info controllers. The alert controller runs in EDIT mode and is exposed to the
 * UI twice: as the editor it writes to and as the view state it reads from.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fullstory.FS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.koin.core.component.KoinApiExtension

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled.ConfirmationAlertStateController
import ua.ralnorex.cosmos.core.dialog.alert.type.confirmation.controlled.ConfirmationAlertStateEditor
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.instrument.details.asset_info.AssetInfoStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsStateController
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.AlertsRepository
import ua.gartevan.cosmos.data.repositories.AssetRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.rest.asset_info.AssetInfoRequestParams
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.TracePerformanceHelper

/**
 * The symbol keys both the quote subscription and the asset-info request.
 */
@KoinApiExtension
class EditAlertBottomDialogViewModel(
    private val cosmosApplication: CosmosApplication,
    private val tradingInstrumentsRepository: TradingInstrumentsRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val assetRepository: AssetRepository,
    alertsRepository: AlertsRepository,
    private val analyticsManager: BaseAnalyticsManager,
    localizationManager: LocalizationManager,
    accountRepository: AccountRepository,
    private val favoritesDataManager: FavoritesDataManager,
    private val instrumentSymbol: String,
    private val instrumentName: String
    ) : CosmosViewModel() {

    companion object {
        /**
         * Log tag for failures caught in loadAssetInfo.
         */
        private val CLASS_NAME = EditAlertBottomDialogViewModel::class.java.name
    }

    private val idProvider = IdProvider()
    private val instrumentTransformations = InstrumentTransformations(cosmosApplication)
    private val orderTransformations = OrderTransformations(cosmosApplication)
    /**
     * Receives the shared trigger and viewModelScope, so work it starts in that scope ends when
     * the ViewModel is cleared.
     */
    private val instrumentDetailsStateController = InstrumentDetailsStateController(
        idProvider = idProvider,
        app = cosmosApplication,
        analyticsManager = analyticsManager,
        clientEventsManager = null,
        instrumentTransformations = instrumentTransformations,
        orderTransformations = orderTransformations,
        trigger = trigger,
        scope = viewModelScope
    )
    /**
     * Shares the same trigger and scope as the details controller, and runs in EDIT mode.
     */
    private val alertStateController = AlertStateController(
        trigger = trigger,
        alertsRepository = alertsRepository,
        analyticsManager = analyticsManager,
        coroutineScope = viewModelScope,
        localizationManager = localizationManager,
        favoritesDataManager = favoritesDataManager,
        mode = EditAlertStateModeEnum.EDIT
    )
    val alertStateEditor: EditAlertStateEditor = alertStateController
    /**
     * The cast requires AlertStateController to also implement EditAlertViewState; if it did not,
     * construction would throw ClassCastException.
     */
    val alertViewState = alertStateEditor as EditAlertViewState
    private val confirmationAlertStateController = ConfirmationAlertStateController()
    private val confirmationAlertStateEditor: ConfirmationAlertStateEditor = confirmationAlertStateController
    private val loadingLiveData = CosmosLiveData<Boolean>()
    private val assetInfoStateController = AssetInfoStateController(instrumentSymbol)

    /**
     * Property initializers run in order, so getQuoteFlow runs here, before init. The flow is
     * collected on Dispatchers.Default within viewModelScope.
     */
    private val quoteFlowLiveData = SourceFlowLiveData(getQuoteFlow(), viewModelScope, Dispatchers.Default)
    private val mutableErrorLiveData = MutableLiveData<Nothing?>()
    private val errorLiveData: LiveData<Nothing?> = mutableErrorLiveData

    init {
        // Loading is raised before the quote source is attached, so the flag reads true until the
        // first quote clears it.
        loadingLiveData.setValueIfChanged(true)
        trigger.addSource(quoteFlowLiveData, ::doOnQuoteChanged)
        loadAssetInfo()
    }

    /**
     * setValueIfChanged makes only the first quote actually change the loading flag; later quotes
     * leave it false.
     */
    private fun doOnQuoteChanged(quote: QuoteTO) {
        instrumentDetailsStateController.updateQuote(quote)
        loadingLiveData.setValueIfChanged(false)
        with(instrumentDetailsStateController) {
            updateQuote(quote)
        }

        with(alertStateController) {
            // Gives the alert controller the latest quote together with this ViewModel's symbol.
            setInstrument(quote, instrumentSymbol, "")
        }
        loadingLiveData.setValueIfChanged(false)
    }

    private fun getQuoteFlow(): Flow<QuoteTO> {
        val instrumentsFlow = tradingInstrumentsRepository.observeInstruments(
            InstrumentsSubscriptionParams(
                TradingInstrumentsTypeEnum.CUSTOM,
                listOf(instrumentSymbol),
                description = "alert-edit"
            )
        )
        // Only the first instrument of each emission is used. An empty list falls back to
        // TradingInstrumentItemTO.EMPTY's quote instead of throwing.
        return instrumentsFlow.map { instruments ->
            (instruments.firstOrNull() ?: TradingInstrumentItemTO.EMPTY).quote
        }
    }

    /**
     * Runs once from init. A null result leaves both controllers untouched, and any Exception is
     * logged through FS and not rethrown.
     */
    private fun loadAssetInfo() {
        viewModelScope.launch {
            try {
                val assetInfo = assetRepository.getAssetInfo(AssetInfoRequestParams(instrumentSymbol, this))
                if (assetInfo != null) {
                    // Both controllers receive the same converted text, not the raw HTML.
                    val instrumentInfo = Utils.fromHtml(assetInfo)
                    instrumentDetailsStateController.updateAssetInfo(instrumentSymbol, instrumentInfo)
                    assetInfoStateController.postAssetInfo(instrumentInfo)
                }
            } catch (e: Exception) {
                FS.log_e(CLASS_NAME, e.toString())
            }
        }
    }

    /**
     * Read-only view of the loading flag.
     */
    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData


    override fun onCleared() {
        // super.onCleared runs first, then the timed event is logged.
        super.onCleared()
        tracePerformanceHelper.logTimedEvent("performance_chart")
    }
}
