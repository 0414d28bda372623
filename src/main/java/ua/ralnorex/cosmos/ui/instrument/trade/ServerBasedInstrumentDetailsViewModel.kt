/*
 * Runs the trade part of an instrument details screen: it builds chart, details and asset-info
 * state controllers and, when one is supplied, uses an order creation preview controller, exposing
 * them all through InstrumentDetailsTradeViewModel. Account changes, positions for this symbol and
 * the tiered-margin result each land in a LiveData registered on the inherited trigger, which
 * forwards them to the details and chart controllers. Symbol details arrive through
 * onSymbolDetailsLoaded, which updates the chart and quote, clears the loading flag and may start
 * observing a linked related product for the preview. Quantity edits in the preview are turned
 * into value and spread figures. The related-product job and selected symbol are shared mutable
 * state that only selectRelatedSymbol changes.
 */
package ua.ralnorex.cosmos.ui.instrument.trade

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.fullstory.FS
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinApiExtension
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.InstrumentDetailsAssetInfoEvent
import ua.ralnorex.cosmos.analytics.events.InstrumentDetailsOrderClickEvent
import ua.ralnorex.cosmos.analytics.events.PositionDeleteClickEvent
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeEdit
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.deeplink.OrderType
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.ui.instrument.details.asset_info.AssetInfoStateController
import ua.ralnorex.cosmos.ui.instrument.details.asset_info.AssetInfoViewState
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartStateController
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.RelatedProductUiModel
import ua.ralnorex.cosmos.ui.instrument.details.details.order.ValueState
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.ui.instrument.details.details.type.InstrumentPriceDto
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instrument.details.transformer.decimalTransformation
import ua.ralnorex.cosmos.ui.instrument.details.transformer.percentTransformation
import ua.ralnorex.cosmos.ui.instruments.getPriceChangeDirection
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.ralnorex.cosmos.utils.events.orderSideEventValue
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.dto.TieredMarginResponse
import ua.gartevan.cosmos.data.managers.ChartConfig
import ua.gartevan.cosmos.data.repositories.AssetRepository
import ua.gartevan.cosmos.data.repositories.OrdersRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.rest.asset_info.AssetInfoRequestParams
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.isTradingBlocked
import ua.gartevan.cosmos.utils.logDebug

/**
 * The screen's symbol always comes from params. Every use of orderPreviewStateController is
 * null-safe, so without it there is no preview, value state, currency code or related product.
 * ordersRepository is not kept as a property and only reaches the chart controller.
 */
@KoinApiExtension
class ServerBasedInstrumentDetailsViewModel(
    private val app: CosmosApplication,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val assetRepository: AssetRepository,
    private val tradingAccountRepository: TradingAccountRepository,
    private val tradingInstrumentsRepository: TradingInstrumentsRepository,
    ordersRepository: OrdersRepository,
    private val positionsRepository: PositionsRepository,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val params: InstrumentParams,
    private val symbolDetailsParams: SymbolDetailsParamsTO,
    private val orderPreviewStateController: OrderCreationPreviewStateController?,
    private val clientEventsManager: ClientEventsManager,
) : CosmosViewModel(),
    InstrumentDetailsTradeViewModel {

    /**
     * Tag passed to FS.log_e when loading asset info fails.
     */
    companion object {
        private val TAG = ServerBasedInstrumentDetailsViewModel::class.java.name
    }

    /**
     * Holds the positions collection; it stays null when trading is blocked.
     */
    private var positionsJob: Job? = null
    /**
     * Current related-product subscription, cancelled whenever the selection changes.
     */
    private var relatedProductJob: Job? = null
    /**
     * Last accepted related symbol, or null for none; used to ignore repeated selections.
     */
    private var selectedRelatedSymbol: String? = null

    private val idProvider = IdProvider()

    private val instrumentTransformations = InstrumentTransformations(app)
    private val orderTransformations = OrderTransformations(app)

    private val instrumentLiveData = CosmosLiveData<String>()
    private val symbolLiveData = CosmosLiveData<String>("")
    private val currencyCodeLiveData = CosmosLiveData<String>()
    private val valueStateLiveData = CosmosLiveData<ValueState>()

    /**
     * Given to the chart controller as its navigation target and exposed as navActions, so chart
     * navigation events reach the screen through this view model.
     */
    private val chartNavigationLiveData = CosmosLiveData<Event<Any>>()

    private val chartStateController = ChartStateController(
        params = params,
        symbolDetailsParams = symbolDetailsParams,
        scope = viewModelScope,
        trigger = trigger,
        ordersRepository = ordersRepository,
        sharedPreferencesManager = sharedPreferencesManager,
        _navigateTo = chartNavigationLiveData
    )

    /**
     * The same chart controller object is exposed as both editor and view state.
     */
    override val chartStateEditor: ChartStateEditor = chartStateController
    override val chartViewState: ChartViewState = chartStateController

    private val instrumentDetailsStateController = InstrumentDetailsStateController(
        idProvider = idProvider,
        app = app,
        analyticsManager = baseAnalyticsManager,
        clientEventsManager = clientEventsManager,
        instrumentTransformations = instrumentTransformations,
        orderTransformations = orderTransformations,
        trigger = trigger,
        scope = viewModelScope,
    )

    override val instrumentDetailsStateEditor: InstrumentDetailsStateEditor =
        instrumentDetailsStateController
    private val instrumentDetailsViewState: InstrumentDetailsViewState =
        instrumentDetailsStateController

    /**
     * Both preview views are null when no preview controller is supplied.
     */
    private val orderPreviewStateEditor: OrderCreationPreviewStateEditor? =
        orderPreviewStateController
    private val orderPreviewViewState: OrderCreationPreviewViewState? =
        orderPreviewStateController

    /**
     * Exposed as loadingState; true until a quote is known, either from the preview's default
     * quote or from loaded symbol details.
     */
    private val relatedProductLoadingLiveData = CosmosLiveData<Boolean>()
    /**
     * Reading symbol here is possible because it is a getter over params with no backing field.
     */
    private val assetInfoStateController = AssetInfoStateController(symbol)
    private val assetInfoViewState: AssetInfoViewState = assetInfoStateController

    /**
     * Account updates are collected on Dispatchers.Default within viewModelScope, so collection
     * stops when the view model is cleared.
     */
    private val accountLiveData = SourceFlowLiveData<AccountsResponseTO>(
        flow = tradingAccountRepository.observeChanges(RequestParams(this)),
        scope = viewModelScope,
        dispatcher = Dispatchers.Default
    )

    // Navigation actions that this view model handles itself
    private val dialogActionClassNames = setOf(
        OpenOrderBottomDialog::class.java.name,
        OpenAdvancedOrder::class.java.name,
        OpenTradeEdit::class.java.name,
    )

    /**
     * Starts as an empty list, which is what openTrade sees when trading is blocked and no
     * positions are collected.
     */
    private val positionsLiveData =
        CosmosLiveData<List<PositionTO>>(emptyList())
    private val marginLiveData = CosmosLiveData<TieredMarginResponse>()

    /**
     * This block must stay below the LiveData declarations it registers; Kotlin runs initializers
     * in order, so moving it up would pass uninitialized fields to addSource.
     */
    init {
        val defaultQuote = orderPreviewStateController?.getDefaultQuote()
        // A missing or empty default quote means the screen waits for symbol details, so loading
        // is shown; otherwise the quote is applied at once and loading is off.
        if (defaultQuote == null || defaultQuote == QuoteTO.EMPTY) {
            relatedProductLoadingLiveData.setValueIfChanged(true)
        } else {
            instrumentDetailsStateController.updateQuote(defaultQuote)
            relatedProductLoadingLiveData.setValueIfChanged(false)
        }

        trigger.addSource(accountLiveData, ::doOnAccountDataChanged)
        trigger.addSource(positionsLiveData, ::doOnPositionsChanged)
        // The function reference resolves to the TieredMarginResponse overload of
        // doOnPositionsChanged because of the source's type.
        trigger.addSource(marginLiveData, ::doOnPositionsChanged)
        loadAssetInfo()
        initPositions()
        initMarginCall()

        // Each quote the preview reports may update the currency code exposed as couponSymbol.
        orderPreviewStateController?.setQuoteListener { updateCurrencyCode(it) }

        triggerValueState()
    }

    /**
     * Derived from params on every read, so it cannot change during the view model's life.
     */
    val symbol: String
        get() = params.symbol

    /**
     * Blank currency codes are ignored, so the last non-blank code stays published.
     */
    private fun updateCurrencyCode(quoteTO: QuoteTO) {
        if (quoteTO.instrument.currencyCode.isNotBlank()) {
            currencyCodeLiveData.setValueIfChanged(quoteTO.instrument.currencyCode)
        }
    }

    private fun initMarginCall() {
        viewModelScope.launch {
            // The body is read with a safe call, so a null body also ends up published as null.
            val tieredMarginResponse =
                (tradingAccountRepository.loadAccountForSymbol(symbol)).body

            // A margin type of 0 is published as no tiered margin
            val response = if (tieredMarginResponse?.marginType == 0) {
                null
            } else {
                tieredMarginResponse
            }

            marginLiveData.setValueIfChanged(response)
        }
    }

    private fun initPositions() {
        // When trading is blocked no positions job starts and positionsLiveData keeps its empty
        // list.
        if (!isTradingBlocked(app)) {
            // Each emission keeps only positions for this symbol, sorted by absolute quantity;
            // quantities -5, 2, 3 become 2, 3, -5.
            positionsJob = positionsRepository.getPositions()
                .map { positions ->
                    positionsLiveData.setValueIfChanged(
                        positions
                            .filter { position -> position.instrument.symbol == symbol }
                            .sortedBy { position -> abs(LongDecimal.toDouble(position.quantity)) }
                    )
                }
                .distinctUntilChanged()
                .launchIn(viewModelScope)
        }
    }

    private fun loadAssetInfo() {
        viewModelScope.launch {
            // Any exception from the request or HTML conversion is logged and leaves the asset
            // info unchanged; a null result also changes nothing.
            try {
                val assetInfo = assetRepository.getAssetInfo(
                    AssetInfoRequestParams(symbol, this),
                )

                if (assetInfo != null) {
                    // The same converted text goes to both the details controller and the
                    // asset-info controller so both views match.
                    val formattedAssetInfo = Utils.fromHtml(assetInfo)
                    instrumentDetailsStateController.updateAssetInfo(
                        instrumentSymbol = symbol,
                        assetInfoHtml = formattedAssetInfo
                    )
                    assetInfoStateController.postAssetInfo(formattedAssetInfo)
                }
            } catch (e: Exception) {
                FS.log_e(TAG, e.toString())
            }
        }
    }

    /**
     * The given symbol is only reported in an analytics event; this view model's symbol still
     * comes from params.
     */
    override fun setInstrumentSymbol(symbol: String) {
        baseAnalyticsManager.trackEvent(InstrumentDetailsAssetInfoEvent(symbol))
    }

    override val orderCreationPreviewState: OrderCreationPreviewViewState? get() =
        orderPreviewViewState

    /**
     * A blank symbol or the screen's own symbol means no related product. Repeating the current
     * selection returns early, so an active subscription is not restarted; passing this.symbol
     * clears the selection and stops the previous subscription.
     */
    fun selectRelatedSymbol(symbol: String?) {
        val nextSymbol = symbol?.takeIf {
            it.isNotBlank() && it != this.symbol
        }
        if (nextSymbol == selectedRelatedSymbol) return

        selectedRelatedSymbol = nextSymbol
        relatedProductJob?.cancel()
        // Clearing before the lookup keeps the old product from showing while the new one loads.
        orderPreviewStateController?.setRelatedProduct(null)

        if (nextSymbol == null) {
            return
        }

        // A one-time lookup fills the related product at once when it is found; the subscription
        // started below then keeps it updated.
        tradingInstrumentsRepository.findInstrument(
            symbol = nextSymbol,
            type = TradingInstrumentsTypeEnum.CUSTOM,
            processTag = "INSTRUMENT_DETAILS_RELATED_PRODUCT"
        )?.let { instrument ->
            orderPreviewStateController?.setRelatedProduct(instrument.toRelatedProductUiModel())
        }

        relatedProductJob = observeRelatedProduct(nextSymbol)
    }

    /**
     * Emits the first instrument whose quote symbol matches and drops emissions without a match,
     * so the preview keeps its last product until a matching update arrives.
     */
    private fun observeRelatedProduct(instrumentSymbol: String): Job {
        return viewModelScope.launch {
            tradingInstrumentsRepository.observeInstruments(
                params = InstrumentsSubscriptionParams(
                    TradingInstrumentsTypeEnum.CUSTOM,
                    listOf(instrumentSymbol),
                    null,
                    null,
                    "INSTRUMENT_DETAILS_RELATED_PRODUCT"
                )
            )
                .map { instruments ->
                    instruments.firstOrNull { instrument ->
                        instrument.quote.instrument.symbol == instrumentSymbol
                    }
                }
                .filterNotNull()
                .collect { instrument ->
                    orderPreviewStateController?.setRelatedProduct(
                        instrument.toRelatedProductUiModel()
                    )
                }
        }
    }

    /**
     * Builds the preview card from the quote: price text uses the ask, change text is the net
     * change followed by the percent change in brackets, the direction uses whether either side
     * can be traded and the percent change's decimal places, and the tag appears only for
     * instruments available out of trading hours.
     */
    private fun TradingInstrumentItemTO.toRelatedProductUiModel(): RelatedProductUiModel {
        val quote = quote
        val quoteInstrument = quote.instrument
        val isBuyAvailable = InstrumentUtils.canTradeSide(quoteInstrument, true)
        val isSellAvailable = InstrumentUtils.canTradeSide(quoteInstrument, false)
        return RelatedProductUiModel(
            symbol = quoteInstrument.symbol,
            displayName = CosmosUtils.getInstrumentDisplayName(quoteInstrument),
            priceText = instrumentTransformations.priceTextTransformation
                .transform(InstrumentPriceDto(quoteInstrument, quote.ask)).orEmpty(),
            changeText = "${decimalTransformation.transform(quote.netChange)} " +
                "(${percentTransformation.transform(quote.percentChange)})",
            changeDirection = getPriceChangeDirection(
                isBuyAvailable || isSellAvailable,
                InstrumentUtils.decimalPlaces(quote.percentChange)
            ),
            tagText = if (quoteInstrument.isAvailableOutOfTradingHours) "24/7" else null,
        )
    }

    override val couponSymbol: LiveData<String> get() = currencyCodeLiveData

    /**
     * Does nothing without a preview controller. Distinctness is checked before the empty filter,
     * so "5", then "", then "5" recomputes the value on the second "5". Quantity "2" with midPrice
     * 100.5 and priceSpread 0.2 gives value 201 and spread 0.4.
     */
    private fun triggerValueState() {
        viewModelScope.launch {
            orderPreviewStateController?.getStateFlow()
                ?.filterNotNull()
                ?.distinctUntilChangedBy { it.quantityValue }
                ?.filter { it.quantityValue.isNotEmpty() }
                ?.map {
                    val quantity =
                        CashierCalculateUtils.parseDecimal(it.quantityValue)
                    val value = quantity * it.midPrice
                    val spread = quantity * it.priceSpread

                    it.copy(value = value, spread = spread)
                }?.collect { valueState ->
                    logDebug(this, "fifi valueState=$valueState")
                    valueStateLiveData.setValueIfChanged(valueState)
                }
        }

    }

    override val couponValueState: LiveData<ValueState> get() = valueStateLiveData

    /**
     * Trading is allowed exactly when the details controller reports the instrument inside its
     * trading hours.
     */
    override val isTradeAllowed: Boolean get() = !instrumentDetailsStateController.isOutOfTradingHours()

    /**
     * Works only on positionsLiveData, which holds just this screen's symbol, so another
     * instrumentSymbol yields an empty list. A null side keeps all matching positions, true keeps
     * long ones and false keeps short ones; a zero quantity is dropped whenever a side is given.
     * The event always reports closeAll as true.
     */
    override fun openTrade(instrumentSymbol: String, isBuy: Boolean?) {
        positionsLiveData.value?.let { positions ->
            val filtered = positions.filter { position ->
                if (position.instrument.symbol != instrumentSymbol) return@filter false

                val quantity = LongDecimal.toDouble(position.quantity)

                when (isBuy) {
                    null -> true
                    true -> quantity > 0
                    false -> quantity < 0
                }
            }

            positionsRepository.updatePositions(filtered)

            baseAnalyticsManager.trackEvent(
                PositionDeleteClickEvent(
                    symbol = instrumentSymbol,
                    source = OrderSource.INSTRUMENT_DETAILS.value,
                    oneClick = isOneClickTradingAvailable(app, sharedPreferencesManager),
                    closeAll = true
                )
            )
        }
    }

    override val instrumentDetailsState: InstrumentDetailsViewState get() =
        instrumentDetailsViewState

    override val orderCreationPreviewStateEditor: OrderCreationPreviewStateEditor? get() =
        orderPreviewStateEditor

    override fun setChartConfig(chartConfig: ChartConfig) {
        chartStateController.applyConfig(chartConfig)
    }

    /**
     * Only chart navigation events are exposed here.
     */
    override val navActions: LiveData<Event<Any>> get() = chartNavigationLiveData



    override val assetInfoState: AssetInfoViewState get() = assetInfoViewState

    override val loadingState: LiveData<Boolean> get() = relatedProductLoadingLiveData

    /**
     * Order matters: the chart gets the details first, then the quote is applied, and only a
     * non-blank linked symbol changes the related product. A null or blank linked symbol leaves
     * any current selection as it is.
     */
    override fun onSymbolDetailsLoaded(symbolDetailsTO: SymbolDetailsResultTO) {
        logDebug(
            this,
            "doOnSymbolDetailsChanged linkedInstrumentSymbol="
                    + symbolDetailsTO.linkedInstrumentSymbol
        )
        chartStateController.updateSymbolDetails(symbolDetailsTO)
        // postValue is used only when the flag is not already false; the later setValueIfChanged
        // sets false directly as well.
        if (relatedProductLoadingLiveData.value != false) {
            relatedProductLoadingLiveData.postValue(false)
        }
        instrumentDetailsStateController.updateQuote(symbolDetailsTO.quote)

        symbolDetailsTO.linkedInstrumentSymbol?.takeIf { it.isNotBlank() }?.let {
            selectRelatedSymbol(it)
        }

        relatedProductLoadingLiveData.setValueIfChanged(false)
    }

    /**
     * Only records the click in analytics; no navigation is started here.
     */
    override fun openOrderCreation(isBuy: Boolean?, orderType: OrderType) {
        baseAnalyticsManager.trackEvent(
            InstrumentDetailsOrderClickEvent(
                symbol = symbol,
                clickOn = orderSideEventValue(
                    isBuy = isBuy,
                    orderType = orderType
                )
            )
        )
    }

    /**
     * Matches by exact runtime class name, so only these three action classes are claimed, and
     * subclasses of them are not.
     */
    override fun handleNavAction(navAction: NavAction): Boolean {
        return dialogActionClassNames.contains(navAction.javaClass.name)
    }

    /**
     * Jobs launched in viewModelScope are cancelled by the scope; the preview controller is
     * released here explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        tracePerformanceHelper.logTimedEvent("performance_chart")
        orderPreviewStateController?.onDestroy()
    }

    /**
     * Uses the first account if it is an AccountTO; an empty list or another type falls back to
     * AccountTO.EMPTY. Nothing happens without a preview controller.
     */
    private fun doOnAccountDataChanged(accountsResponse: AccountsResponseTO) {
        orderCreationPreviewState?.setAccount(
            accountsResponse.accounts.firstOrNull() as? AccountTO
                ?: AccountTO.EMPTY
        )
    }

    /**
     * The same filtered, sorted list goes to both the details view and the chart.
     */
    private fun doOnPositionsChanged(positions: List<PositionTO>) {
        instrumentDetailsStateController.updatePositions(positions)
        chartStateController.setPositions(positions)
    }

    /**
     * Called through the margin source; only the details controller receives tiered margin data.
     */
    private fun doOnPositionsChanged(tieredMargin: TieredMarginResponse) {
        instrumentDetailsStateController.updateTieredMargin(tieredMargin)
    }
}
