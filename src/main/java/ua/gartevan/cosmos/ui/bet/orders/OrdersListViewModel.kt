/*
 * Turns the repository's stream of open orders into grouped list rows and lets the user cancel an
 * order picked from a context menu. Each emitted order list is timed through the trace helper and
 * copied into the shared orders cache. It is then turned into aggregation, header and item rows on
 * Dispatchers.Default, and the wrapper hands the rows to replaceBets within viewModelScope.
 * Toggling a group rebuilds the rows from the cache, and building the rows also fills
 * transportObjects, which cancelOrder and getOrderAt read back through getTransportObject.
 */
package ua.gartevan.cosmos.ui.bet.orders

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.client.model.lo.OrderIssueLO
import com.fenvetro.dxmarket.client.ui.generic.DialogButtonClickListener
import com.fenvetro.dxmarket.client.ui.generic.event.FiloUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.ui.order.action.CancelOrderAction
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.OrdersRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.bet.BetListViewModel
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.order.buildOrderText
import ua.gartevan.cosmos.ui.order.describeOrder
import ua.gartevan.cosmos.ui.order.formatRequestedAmount
import ua.gartevan.cosmos.ui.order.getRequestedAmount
import ua.gartevan.cosmos.ui.order.isSell
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

open class OrdersListViewModel(
    ordersRepository: OrdersRepository,
    app: CosmosApplication,
    instrumentsRepository: TradingInstrumentsRepository,
    tracePerformanceHelper: TracePerformanceHelper
) : BetListViewModel(app, tracePerformanceHelper, instrumentsRepository, ORDERS_SUFFIX) {
    /**
     * Latest snapshot of open orders. It is written inside the flow on the Default dispatcher and
     * read by setExpandedState, so every access synchronizes on the list itself.
     */
    private val orders: MutableList<OrderTO> = mutableListOf()
    private val flowLiveData: FlowLiveDataWrapper<List<Bet>> = FlowLiveDataWrapper(
        ordersRepository.observeOpenOrders()
            .onStart {
                // The betType name keys both the start event and the timed events logged on each
                // emission and on failure.
                tracePerformanceHelper.logEvent(betType.name)
            }
            .onEach {
                tracePerformanceHelper.logTimedEvent(betType.name)
            }
            .catch {
                // The caught exception is not rethrown, so a failure ends the stream without
                // emitting rows.
                tracePerformanceHelper.logTimedEvent(betType.name)
            }
            .map {
                // The cache is replaced before the rows are built, so a later expand or collapse
                // rebuilds from the same orders these rows came from.
                synchronized(orders) {
                    orders.clear()
                    orders.addAll(it)
                }
                buildOrderItems(it)
            }
            .flowOn(Dispatchers.Default),
        viewModelScope
    ) {
        // Each built row list replaces the current bets.
        replaceBets(it)
        false
    }

    override val betType: Bet.BetType
        get() = Bet.BetType.ORDERS_GRID

    override val betsFlowWrapper: FlowLiveDataWrapper<List<Bet>>
        get() = flowLiveData

    override fun setExpandedState(instrumentDisplayName: String, isExpanded: Boolean) {
        super.setExpandedState(instrumentDisplayName, isExpanded)
        // The cache is copied under the lock and the rows are built from that copy, so a
        // concurrent emission cannot change the list during the build.
        replaceBets(buildOrderItems(synchronized(orders) { orders.toList() }))
    }

    fun cancelOrder(
        contextMenuIndex: Int,
        uiPerformer: FiloUIEventPerformer,
        context: Context
    ) {
        // The cast is nullable; when no object is found for this index, nothing happens.
        val orderTO = getTransportObject(contextMenuIndex) as OrderTO?
        if (orderTO != null) {
            // The bet id is captured now because the bets list may be replaced before the cancel
            // response arrives.
            val betId = bets[contextMenuIndex].id
            val objectListener = object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject?) {
                    val orderIssueLO = liveObject as? OrderIssueLO
                    val response = orderIssueLO?.current as? OrderIssueResponseTO
                    // The group is re-expanded only when a cancel response arrives carrying an
                    // error other than ErrorTO.EMPTY.
                    if (response != null && response.error != ErrorTO.EMPTY) {
                        expandBetGroup(betId)
                    }
                }

            }
            val action = CancelOrderAction(
                context,
                uiPerformer,
                objectListener,
                cosmosApplication.account,
                orderTO
            )
            action.execute()
            // The listener is attached after execute, and only when the action exposes a
            // confirmation dialog. The positive button sets the update_error event before posting;
            // the negative button only posts.
            action.confirmationDialog?.setDialogButtonClickListener(
                object : DialogButtonClickListener {
                    override fun onNegativeButtonClick() {
                        postEvent()
                    }
                    override fun onPositiveButtonClick() {
                        mutableBetsLiveData.value = Event(R.string.update_error)
                        postEvent()
                    }
                })
        }
    }

    fun getOrderAt(contextMenuIndex: Int): OrderTO? {
       return getTransportObject(contextMenuIndex) as OrderTO?
    }

    protected open fun buildOrderItems(orderTOList: List<OrderTO>): List<Bet> {
        // This flag selects the wording of each order description.
        val currentAccountNonMargin = ManageAccountUtils.isCurrentAccountNonMargin(cosmosApplication)
        // A sorted map orders the groups by the natural order of their display names, so "EUR/USD"
        // comes before "GBP/USD" whatever the input order.
        val betsMap = sortedMapOf<String, List<OrderTO>>()

        orderTOList.forEach { orderTO ->
            val instrumentDisplayName = CosmosUtils.getInstrumentDisplayName(orderTO.instrument)
            // The group's list is copied and extended, so orders keep their input order within a
            // group.
            val orderIndexList = betsMap[instrumentDisplayName]?.toMutableList() ?: mutableListOf()
            orderIndexList.add(orderTO)
            betsMap[instrumentDisplayName] = orderIndexList
        }

        val items = mutableListOf<Bet>()
        // One symbol is passed per group, in the same sorted order as the rows.
        setSymbols(betsMap.values.map { it.firstOrNull()?.instrument?.symbol?:"" })

        betsMap.keys.forEach { displayName ->
            val list = betsMap[displayName]
            val betsOfInstrument = mutableListOf<Bet>()

            var buyVolume = 0.0
            var sellVolume = 0.0
            var requiredMargin = 0.0

            // The index restarts at 0 within each group.
            list?.forEachIndexed { index, orderTO ->
                val isSell = orderTO.isSell()
                val amount = getRequestedAmount(orderTO)

                if (isSell) sellVolume += amount else buyVolume += amount

                // The margin is converted with the order's rate. For example, a required margin of
                // 50.0 with a convertRate of 1.1 adds 55.0 to the group total.
                val margin = LongDecimal.toDouble(orderTO.requiredMargin)*LongDecimal.toDouble(orderTO.convertRate)
                requiredMargin += margin

                val title = buildOrderText(orderTO, cosmosApplication.localizationManager)
                // The description and the formatted converted margin are joined by a newline,
                // using the account's currency pattern.
                val text = orderTO.describeOrder(cosmosApplication.localizationManager, currentAccountNonMargin) + "\n" +
                        ValueFormatUtils.formatCurrency(
                            LongDecimal.compose(margin, 2, 2),
                            cosmosApplication.account.currencyFormatPattern,
                            ','
                        )
                val betItem = Bet.Item(
                    instrumentSymbol = orderTO.instrument.symbol,
                    instrumentDisplayName = CosmosUtils.getInstrumentDisplayName(orderTO.instrument),
                    amount = orderTO.formatRequestedAmount(amount),
                    isSell = isSell,
                    values = Pair(title, text),
                    stopLoss = orderTO.stopLoss != OrderTO.EMPTY,
                    takeProfit = orderTO.takeProfit != OrderTO.EMPTY,
                    secondValueTextColor = null,
                    index = index
                )

                // The order is registered under the item's id so that context-menu lookups can
                // recover it.
                transportObjects[betItem.id] = orderTO

                betsOfInstrument.add(betItem)
            }
            // The bid is looked up by the group's first symbol, and "-" is shown when no bid is
            // known. first() cannot fail here because every group holds at least one order. When
            // the feature is off, both the hint and the bid are null.
            val (portfolioPriceHintRes: Int?, bidPrice: String?) = if(isPortfolioCurrentPriceEnabled) {
                R.string.bid_price to
                        (bidsFlowLiveData.value?.get((betsOfInstrument.first() as Bet.Item).instrumentSymbol) ?: "-")
            } else Pair(null, null)

            // Non-margin accounts label the second value as cash P/L; all other accounts label it
            // as total margin.
            val labelRes: Int = if(ManageAccountUtils.isCurrentAccountNonMargin(cosmosApplication)) R.string.cash_pl else R.string.total_margin

            items.add(createAggregation(
                instrumentSymbol = (betsOfInstrument.first() as Bet.Item).instrumentSymbol,
                instrumentDisplayName = displayName,
                totalBuy = buyVolume,
                totalSell = sellVolume,
                secondValue = requiredMargin,
                firstLabelKey = R.string.sum_rate,
                secondLabelKey = labelRes,
                thirdLabelKey = portfolioPriceHintRes,
                thirdValue = bidPrice
            ))

            // Groups seen for the first time start expanded; choices already made by the user are
            // kept.
            if(!expandedItemsMap.containsKey(displayName)) expandedItemsMap[displayName] = true

            // A collapsed group contributes only its aggregation row; an expanded group adds a
            // header and its order items.
            if(expandedItemsMap[displayName] == true) {
                items.add(
                    Bet.Header(
                        displayName,
                        Triple(
                            R.string.header_order,
                            R.string.header_order_margin,
                            0
                        )
                    )
                )
                items.addAll(betsOfInstrument)
            }
        }
        return items
    }

    companion object {
        private const val ORDERS_SUFFIX = "ORDERS_SUFFIX"
    }
}
