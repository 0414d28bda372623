/*
 * Drives the instrument details trade screen during a guided tour, using a fixed quote instead of
 * live data. The init block builds one QuoteTO and hands it to the shared
 * InstrumentDetailsStateController. Chart parameters and the details list are rebuilt from that
 * same quote whenever the view reads them. Editors and chart listener callbacks have empty bodies,
 * so user actions on the chart or the order preview leave every value unchanged. One IdProvider is
 * shared by the details builder, the state controller and isHighlightedViewHolder, so the tour can
 * find the row to highlight by comparing item ids.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details.trade

import ua.ralnorex.cosmos.ui.instrument.details.details.order.ValueState
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import android.text.SpannableString
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum
import com.fenvetro.dxmarket.api.InstrumentTypeEnum
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener
import com.fenvetro.dxmarket.client.model.order.base.value.OrderProtectionValueType
import com.fenvetro.dxmarket.client.util.DefaultChartParamsStringProvider
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.chart.data.CosmosChartParams
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.deeplink.OrderType
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorStateController
import ua.ralnorex.cosmos.ui.instrument.details.asset_info.AssetInfoDto
import ua.ralnorex.cosmos.ui.instrument.details.asset_info.AssetInfoViewState
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartViewState
import ua.ralnorex.cosmos.ui.instrument.details.chart.adapter.ChartAdapter
import ua.ralnorex.cosmos.ui.instrument.details.chart.builders.PeriodBuilder
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartCurrentPrice
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartOrderItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartPositionItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.PeriodItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.SetupChartParams
import ua.ralnorex.cosmos.ui.instrument.details.details.DetailsItemsBuilder
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.ButtonViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsHeaderViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsTextPairViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsTradeButtonsViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsTrendsChartViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.QuantitySectionViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.order.CommissionsChangeAction
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.type.MinOrderAmountDto
import ua.ralnorex.cosmos.ui.instrument.details.items.QuantityItem
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instrument.trade.InstrumentDetailsTradeViewModel
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.tour.instrument_details.AdvancedOrderButtonHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.ChartCurrentPriceHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.ChartPeriodsHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.MarginAndValueHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.QuantityHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.SimpleTourHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TourOrderEditorManager
import ua.ralnorex.cosmos.ui.tour.instrument_details.TradeButtonsHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TradingConditionsHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TrendsHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.chart_data.TourChartDataSource
import ua.gartevan.cosmos.data.managers.ChartConfig
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.ralnorex.cosmos.ui.order.advanced.items.ClickableTitleItem
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsStateEditor
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsViewState

/**
 * Implements the trade view model contract with canned values. baseAnalyticsManager and
 * clientEventsManager are only passed on to the state controller, and localizationManager is read
 * once, in init.
 */
class TourInstrumentDetailsTradeViewModel(
    private val app: CosmosApplication,
    baseAnalyticsManager: BaseAnalyticsManager,
    localizationManager: LocalizationManager,
    clientEventsManager: ClientEventsManager
) :
    InstrumentDetailsTradeViewModel,
    CosmosViewModel(), ChartParamsListener {

    /**
     * Shared id source. Items built by detailsItemsBuilder and ids from resolveIdByName both come
     * from this one instance, so highlight lookups compare ids from the same mapping.
     */
    private val idProvider = IdProvider()
    private val instrumentTransformations = InstrumentTransformations(app)
    private val orderTransformations = OrderTransformations(app)

    private val previewLiveData = CosmosLiveData<Any>()
    /**
     * A val with no initializer: its only assignment is in init, and buildDetailsItems and
     * buildChartParams read it after construction.
     */
    private val quote: QuoteTO
    var currentIndex: Int = 0
    private val orderLiveData = CosmosLiveData<Any>()
    private val tipsLiveData = CosmosLiveData<Event<Any>>()

    /**
     * Resolved lazily through Koin's inject, so the lookup happens on first access, which is the
     * first call to buildDetailsItems.
     */
    private val accountRepository by KoinJavaComponent.inject(AccountRepository::class.java)

    private val account = AccountTO()

    private val periodBuilder = PeriodBuilder()

    /**
     * Built with the same idProvider and transformations as the rest of the class.
     * buildDetailsItems and orderPreviewViewState.detailsItemsBuilder both use this single
     * instance.
     */
    private val detailsItemsBuilder =
        DetailsItemsBuilder(idProvider, instrumentTransformations, orderTransformations, app)

    /**
     * Every chart interaction is ignored. Changing the period, zooming or toggling orders and
     * positions leaves chartViewState returning the same fixed data.
     */
    override val chartStateEditor: ChartStateEditor = object : ChartStateEditor {
        override fun setAggregationPeriod(aggregationPeriod: ChartAggregationPeriodEnum) {}

        override fun setOrdersVisible(ordersVisible: Boolean) {}

        override fun setPositionsVisible(positionsVisible: Boolean) {}

        override fun setAggregatedPositionVisible(
            aggregatedPositionVisible: Boolean,
            updateAlerts: Boolean
        ) {
        }

        override fun onCandleWidthChanged(oldCandleWidth: Int, newCandleWidth: Int) {}
        override fun onChartZoomOut() {}
        override fun onChartZoomIn() {}
        override fun onChartReset() {}
    }

    /**
     * Each property here is a getter that constructs a new LiveData on every read. An observer
     * must keep the instance it read; reading again yields a different object holding the same
     * fixed value.
     */
    override val chartViewState: ChartViewState = object : ChartViewState {
        override val events: LiveData<*> get() = CosmosLiveData<Any>()

        // Runs buildChartParams on each read, so every read creates a new TourChartDataSource and
        // a new CosmosChartParams.
        override val chartParams: LiveData<SetupChartParams?> get() {
            return CosmosLiveData<SetupChartParams?>(buildChartParams())
        }

        override val orders: LiveData<List<ChartOrderItem>> get() {
            return CosmosLiveData(emptyList())
        }

        override val positions: LiveData<List<ChartPositionItem>> get() {
            return CosmosLiveData(emptyList())
        }

        override fun getOrderById(orderId: String): OrderTO? = null

        override fun getPositionByCode(positionCode: String): PositionTO? {
            return null
        }

        // Built by buildChartPeriods from the builder's default items and the normalized HOUR1
        // period.
        override val periods: LiveData<List<PeriodItem>> get() =
            CosmosLiveData(buildChartPeriods())

        override val aggregationPeriod: LiveData<Boolean> get() {
            return CosmosLiveData()
        }

        override val aggregatedPosition: LiveData<Boolean> get() {
            return CosmosLiveData()
        }

        // Constant flags: chartHasData and chartSettings hold true, and canInvalidateState holds
        // false, on every read.
        override val chartHasData: LiveData<Boolean> get() {
            return CosmosLiveData(true)
        }

        override val chartSettings: LiveData<Boolean> get() {
            return CosmosLiveData(true)
        }

        override val canInvalidateState: LiveData<Boolean> get() {
            return CosmosLiveData(false)
        }

        // Fixed demo bid, object version and net change.
        override val currentPrice: LiveData<ChartCurrentPrice?> get() {
            return CosmosLiveData<ChartCurrentPrice?>(
                ChartCurrentPrice(chartQuoteBid = 239227L, objectVersion = 7, netChange = 1671)
            )
        }
    }

    /**
     * Returns false for every action, reporting it as not handled by this view model.
     */
    override fun handleNavAction(action: NavAction): Boolean {
        return false
    }

    /**
     * Must stay declared above the init block. Kotlin runs property initializers and init blocks
     * top to bottom, so this controller already exists when init calls updateQuote; moving it
     * below init would break that call.
     */
    private val stateController = InstrumentDetailsStateController(
        idProvider,
        app,
        baseAnalyticsManager,
        clientEventsManager,
        instrumentTransformations,
        orderTransformations,
        trigger,
        viewModelScope
    )

    private val unusedLiveData: LiveData<Any?> = CosmosLiveData()

    private val buyAvailabilityLiveData = CosmosLiveData<String>()

    private val highlightLiveData = CosmosLiveData<ValueState>()

    /**
     * Every method here has an empty body. Pausing updates, issuing an order and showing a preview
     * do nothing, so confirming an order in the tour changes no state here.
     */
    private val orderPreviewStateEditor = object : OrderCreationPreviewStateEditor {
        override fun pauseOrderUpdates() {}

        override fun onOwnerStarted(owner: LifecycleOwner) {}

        override fun issueOrder(oneClickEnabled: Boolean, navigateToSuccess: Boolean) {}

        override fun setLimitTitle(title: String) {}

        override fun onOwnerStopped(owner: LifecycleOwner) {}

        override fun handle(action: Any?) {}

        override fun processAction(action: Any?) {}

        override fun checkOrderId() {}

        override fun showOrderPreview(
            couponIdList: List<Pair<Int, String>>,
            prefValue: SpannableString?,
            endValue: String
        ) {}

        override fun refreshOrderState() {}
    }

    /**
     * Preview state for the tour: fixed values, empty live data and no-op editors.
     * popupErrorStateController, getNotifyLiveData and the commissions loading state return a new
     * empty instance on every call.
     */
    private val orderPreviewViewState = object : OrderCreationPreviewViewState {
        override fun setAccount(account: AccountTO) {}

        // Points to the outer class's builder, so the preview and buildDetailsItems share the same
        // builder and the same id mapping.
        override val detailsItemsBuilder: DetailsItemsBuilder
            get() = this@TourInstrumentDetailsTradeViewModel.detailsItemsBuilder

        override val popupErrorStateController: PopupErrorStateController
            get() = PopupErrorStateController()

        // Unlike the getter-based properties below, these three LiveData objects are created once
        // at construction. Observers therefore keep the same instance across reads.
        override val detailsLiveData: LiveData<Boolean> = CosmosLiveData()

        override val advancedOrderItems: LiveData<List<Any>> = CosmosLiveData()

        override val clickableTitleItemLiveData: LiveData<ClickableTitleItem> = CosmosLiveData()

        override fun getFieldValues(): LinkedHashMap<*, OrderProtectionValueType> =
            LinkedHashMap<Any, OrderProtectionValueType>()

        override val isOneClickEnabled: Boolean
            get() = false

        override fun getErrorMessage(): String? = null

        override fun getStopLossIndex(): Int = 0

        override fun getTakeProfitIndex(): Int = 0

        override fun getNotifyLiveData(): CosmosLiveData<Event<Unit>> = CosmosLiveData()

        override fun isOrderCreating(): Boolean = false

        // Rebuilt from buildDetailsItems on each read.
        override val detailsItems: LiveData<List<Any>>
            get() = CosmosLiveData<List<Any>>(buildDetailsItems())

        // Each read of the loading, title and button flags wraps a fixed value in a new LiveData.
        override val loadingLiveData: LiveData<Int>
            get() = CosmosLiveData(R.drawable.ue)

        override val titleResLiveData: LiveData<Int>
            get() = CosmosLiveData(R.string.Kc)

        override val buttonEnabledLiveData: LiveData<Boolean>
            get() = CosmosLiveData(true)

        // Commission edits are discarded. The matching view state below holds LiveData created
        // without a value and a message string id of 0.
        override val commissionsStateEditor: OrderCommissionsStateEditor =
            object : OrderCommissionsStateEditor {
                override fun setCommissionsAllowed(allow: Boolean) {}

                override fun setValue(newValue: Int) {}

                override fun handle(action: CommissionsChangeAction) {}

                override fun setEditingAllowed(allow: Boolean) {}
            }

        override val commissionsStateController: OrderCommissionsViewState =
            object : OrderCommissionsViewState {
                override val commissionItems = CosmosLiveData<List<OrderCommissionsItem>>()
                override val commissionsEnabled = CosmosLiveData<OrderCommissionsItem>()
                override val sectionExpanded = CosmosLiveData<Boolean>()

                override val messageStringId: Int
                    get() = 0

                override val loading: LiveData<Boolean>
                    get() = CosmosLiveData()
            }

        // Hands out a new TourOrderEditorManager on each call, so no editor state carries over
        // from one call to the next.
        override fun getOrderEditorStateEditor(): TourOrderEditorManager = TourOrderEditorManager()

        // This fixed text is also used as the quantity value of the quantity item in
        // buildDetailsItems.
        override fun getSummaryText(): String = "30"
    }

    private val progressLiveData = CosmosLiveData(false)

    private val sellAvailabilityLiveData: LiveData<Boolean?> = CosmosLiveData()

    /**
     * The getter returns a new LiveData created without a value on each read, so the asset section
     * is given no asset info.
     */
    private val assetInfoViewState = object : AssetInfoViewState {
        override val assetInfo: LiveData<AssetInfoDto>
            get() = CosmosLiveData()
    }

    override val assetInfoState: AssetInfoViewState get() = assetInfoViewState

    /**
     * Used as both displayName and description of the demo instrument.
     */
    private val instruments = "Apple"

    override val couponSymbol: LiveData<String> get() = buyAvailabilityLiveData

    val sellAvailability: LiveData<Boolean?> get() = sellAvailabilityLiveData

    /**
     * The editor and the state both expose the same controller, the one that received the demo
     * quote in init.
     */
    override val instrumentDetailsStateEditor: InstrumentDetailsStateController get() =
        stateController

    override val instrumentDetailsState: InstrumentDetailsStateController get() = stateController

    // Fixed demo quote shown during the tour
    init {
        // Every field is set inside also before the object is assigned to quote and passed to
        // updateQuote, so the controller only ever sees the finished quote.
        quote = QuoteTO().also {
            val instrument = InstrumentTO().apply {
                marginRate = 91
                displayName = instruments
                description = instruments
                expirationPeriod = 0
                gtdPeriod = 0
                // The only instrument field resolved at runtime, through localizationManager; the
                // other instrument fields are literals.
                lotName = localizationManager.getText(R.string.GF)
                instrumentType = InstrumentTypeEnum.CFD
                currencyFormatPattern = "%priceValue%€"
                lotSize = 25
                minOrderAmount = 26
                minOrderValue = 1

                openTimestamp = 1675983600

                closeTimestamp = 1676063700

                openPrice = 239947

                closePrice = 237563

                isDelayed = false
                sellRate = 874
                pipCount = 0
                category = "Indices"
                buyRate = 15146
                isAlertsConfigured = false
                isAllowGtdOrders = false
                isAllowGtdProtectionOrders = false
                isAvailableOutOfTradingHours = true
                currencyCode = "EUR"
                insuranceOffer = InstrumentInsuranceOfferTO.EMPTY
                symbol = "Apple"
                tickSize = 0
                ticker = "DAX"
                isTradingHours = true
                isTradingOpened = true
                tradingStatus = InstrumentTradingStatusEnum.OPENED
            }

            it.instrument = instrument
            // Only ask, bid and netChange are converted with LongDecimal.compose and narrowed with
            // toInt. The other numeric quote fields take their literals as written.
            it.ask = LongDecimal.compose(149.58).toInt()
            it.bid = LongDecimal.compose(149.51).toInt()
            it.dailyHigh = 240155
            it.dailyLow = 235515
            it.percentChange = 112093
            it.overnightBuyRate = -6995
            it.overnightSellRate = -2771
            it.overnightTime = 1677276000000
            it.netChange = LongDecimal.compose(1.04).toInt()
        }
        // Pushes the finished quote into the state controller. In this class, this is the only
        // call to updateQuote.
        stateController.updateQuote(quote)
    }

    override val navActions: LiveData<Event<Any>> get() = tipsLiveData

    override fun setInstrumentSymbol(symbol: String) {
    }

    override val orderCreationPreviewStateEditor: OrderCreationPreviewStateEditor get() =
        orderPreviewStateEditor

    /**
     * Tells the tour whether a RecyclerView holder is the target of a highlight step. Some models
     * match by holder type alone; the rest also compare the bound item's id with resolveIdByName.
     * For example, MarginAndValueHighlightModel matches a DetailsTextPairViewHolder whose item id
     * equals the id of any of three names. Any other holder type returns false for that model, and
     * models not listed return false.
     */
    fun isHighlightedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: SimpleTourHighlightModel
    ) = when (model) {
        // Both chart steps highlight the same chart holder.
        ChartPeriodsHighlightModel, ChartCurrentPriceHighlightModel -> {
            viewHolder is ChartAdapter.ChartViewHolder
        }

        TradeButtonsHighlightModel -> {
            viewHolder is DetailsTradeButtonsViewHolder
        }

        QuantityHighlightModel -> {
            viewHolder is QuantitySectionViewHolder
        }

        // Three rows share one highlight step, so the item id is checked against each of the three
        // names in turn.
        MarginAndValueHighlightModel -> {
            if (viewHolder is DetailsTextPairViewHolder) {
                viewHolder.item?.id == resolveIdByName("margin_req_data") ||
                        viewHolder.item?.id == resolveIdByName("value_data") ||
                        viewHolder.item?.id == resolveIdByName("available_data")
            } else {
                false
            }
        }

        AdvancedOrderButtonHighlightModel -> {
            if (viewHolder is ButtonViewHolder<*, *, *>) {
                viewHolder.item?.id == resolveIdByName("advance_order_button")
            } else {
                false
            }
        }

        TradingConditionsHighlightModel -> {
            if (viewHolder is DetailsHeaderViewHolder) {
                viewHolder.item?.id == resolveIdByName("trade_conditions_header")
            } else {
                false
            }
        }

        // The trends step covers two holders, the header and the chart row, each identified by its
        // own id name.
        TrendsHighlightModel -> {
            (viewHolder is DetailsHeaderViewHolder && viewHolder.item?.id == resolveIdByName("trends_header"))
                    || (viewHolder is DetailsTrendsChartViewHolder && viewHolder.item?.id == resolveIdByName(
                "trends_chart"
            ))
        }

        else -> false
    }

    override val orderCreationPreviewState: OrderCreationPreviewViewState get() =
        orderPreviewViewState

    override val couponValueState: LiveData<ValueState> get() = highlightLiveData

    /**
     * Trade and order creation entry points have empty bodies, and isTradeAllowed below returns
     * false.
     */
    override fun openTrade(instrumentSymbol: String, isBuy: Boolean?) {
    }

    override fun openOrderCreation(isBuy: Boolean?, orderType: OrderType) {
    }

    override fun onSymbolDetailsLoaded(symbolDetails: SymbolDetailsResultTO) {
    }

    override val isTradeAllowed: Boolean
        get() = false

    /**
     * Nothing is ever loading in the tour; the flag stays false.
     */
    override val loadingState: LiveData<Boolean> get() = progressLiveData

    /**
     * ChartParamsListener callbacks. buildChartParams registers this view model as the listener,
     * so chart configuration changes arrive here, where each body is empty.
     */
    override fun beforeRequestChange() {
    }

    override fun chartConfigurationChanged() {
    }

    override fun zoomToFitChanged() {
    }

    override fun indicatorsChanged() {
    }

    override fun fullscreenChanged() {
    }

    override fun compactModeChanged() {
    }

    override fun candleTypeChanged() {
    }

    override fun showTipsChanged() {
    }

    override fun showPortfolioChanged() {
    }

    override fun showIndicatorsChanged() {
    }

    override fun showLegendChanged() {
    }

    override fun profileChanged() {
    }

    override fun dataStateChanged() {
    }

    override fun setChartConfig(chartConfig: ChartConfig) {
    }

    /**
     * Normalizes the one-hour aggregation period through periodBuilder. It then builds the period
     * items from the builder's default items together with that normalized period.
     */
    fun buildChartPeriods(): List<PeriodItem> {
        val adjustedPeriod = periodBuilder.normalizePeriod(ChartAggregationPeriodEnum.HOUR1)
        return periodBuilder.createItemList(adjustedPeriod, periodBuilder.createDefaultItems())
    }

    /**
     * Gets the id for a name from the shared idProvider through getOrCreateId. Highlight matching
     * works by passing the same name here and when the item is built.
     */
    fun resolveIdByName(name: String) = idProvider.getOrCreateId(name)

    /**
     * Builds the trade screen rows from the demo quote, always in the same order: trade buttons,
     * quantity, price, margin, commission, advanced order button. The shown price, margin and
     * commission are preformatted strings, not values derived from the quote.
     */
    fun buildDetailsItems(): List<CosmosInfoItem> {

        // Wrapped below in a LazyString with the minimum order amount transformation to form the
        // quantity hint.
        val minOrderAmountDto = MinOrderAmountDto(0, 0, 0)
        return listOf(
            detailsItemsBuilder.tradeButtonsItem(
                quote,
                true,
                true,
                true,
                false,
                899.52,
                accountRepository,
                false, false
            ),
            QuantityItem(
                id = resolveIdByName("quantity_section"),
                lotName = quote.instrument.lotName,
                quantity = orderPreviewViewState.getSummaryText(),
                quantityHint = LazyString(minOrderAmountDto, instrumentTransformations.minOrderAmountTransformation),
                errorTag = "quantity_error_tag",
                error = ""
            ),
            detailsItemsBuilder.priceItem("€899.52"),
            detailsItemsBuilder.marginItem("€4,486.95"),
            detailsItemsBuilder.commissionItem(LazyString("€1,500.00")),
            detailsItemsBuilder.advanceOrderButton(quote.instrument, accountRepository),
        )
    }

    /**
     * Each call pairs a new TourChartDataSource over the demo quote with new CosmosChartParams
     * that report to this view model. The same source object fills two constructor slots of
     * SetupChartParams.
     */
    fun buildChartParams(): SetupChartParams {
        val source = TourChartDataSource(quote)
        val params = CosmosChartParams(this, DefaultChartParamsStringProvider(app))

        return SetupChartParams(params, source, source)
    }
}
