/*
 * Groups the user's open positions by instrument into an expandable list of bets and drives the
 * position-close flow. The repository's positions flow is timed, cached in positions and converted
 * by filterPositionsByInstrument into aggregation rows, column headers and items, which
 * replaceBets hands to the base class. setExpandedState reruns the same grouping over the cache
 * without waiting for the repository. closePosition looks up a row's PositionTO and either raises
 * an out-of-trading dialog event or builds a PositionCloseAction, whose handler, editor and view
 * state the UI then reads through the getters.
 */
package ua.gartevan.cosmos.ui.bet.positions

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.model.lo.PositionActionLO
import com.fenvetro.dxmarket.client.ui.generic.event.FiloUIEventPerformer
import com.fenvetro.dxmarket.client.util.PositionUtils
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogStateEditor
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogViewState
import com.fenvetro.dxmobile.cosmos.ui.position.close.action.PositionCloseAction
import com.fenvetro.dxmobile.cosmos.ui.position.close.action.PositionCloseActionCallback
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R
import java.util.SortedMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialogResult
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.bet.BetListViewModel
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.order.formatFilledAmount
import ua.gartevan.cosmos.ui.order.getFilledAmount
import ua.gartevan.cosmos.ui.order.getPositionSummary
import ua.gartevan.cosmos.ui.order.isShort
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

/**
 * TRADE_SUFFIX is passed to the base class; analyticsManager is used only to build each
 * PositionCloseAction.
 */
open class PositionsListViewModel(
    positionsRepository: PositionsRepository,
    app: CosmosApplication,
    instrumentsRepository: TradingInstrumentsRepository,
    tracePerformanceHelper: TracePerformanceHelper,
    private val analyticsManager: BaseAnalyticsManager
) : BetListViewModel(
    app,
    tracePerformanceHelper,
    instrumentsRepository,
    TRADE_SUFFIX
) {

    /**
     * Assigned once in init; betsFlowWrapper exposes it to the base class.
     */
    private val positionsLiveData: FlowLiveDataWrapper<List<Bet>>

    /**
     * Holds the latest emitted positions, replaced wholesale on each emission, so the list can be
     * regrouped locally.
     */
    private val positions = mutableListOf<PositionTO>()

    /**
     * Carries dialog requests for the UI; it is set with value, so it must be written on the main
     * thread.
     */
    private val dialogEvents = MutableLiveData<Event<PositionDialogEvent>>()

    /**
     * Null until closePosition gets past the trading-hours check; each later close replaces it.
     */
    private var positionCloseAction: PositionCloseAction? = null

    protected override val betType: Bet.BetType
        get() = Bet.BetType.POSITIONS_GRID

    protected override val betsFlowWrapper: FlowLiveDataWrapper<List<Bet>>
        get() = positionsLiveData

    enum class PositionDialogEvent {
        OUT_OF_TRADING_DIALOG,
        CLOSE_CONFIRMATION
    }

    init {
        // Timing starts when collection starts; a timed event is logged on every emission and
        // again on completion, all under betType's name.
        val flow = positionsRepository.getPositions()
            .onStart {
                tracePerformanceHelper.logEvent(betType.name)
            }
            .onEach {
                tracePerformanceHelper.logTimedEvent(betType.name)
            }.onCompletion {
                tracePerformanceHelper.logTimedEvent(betType.name)
            }


        // The cache is cleared and refilled on Dispatchers.Main together with the grouping, so
        // setExpandedState always rebuilds from the latest emitted list.
        positionsLiveData = FlowLiveDataWrapper(flow.map {
            positions.clear()
            positions += it
            filterPositionsByInstrument(it)
        }.flowOn(Dispatchers.Main), viewModelScope) {
            replaceBets(it)
            false
        }
    }

    /**
     * Before the first emission the cache is empty, so this yields an empty list and clears the
     * symbols.
     */
    override fun setExpandedState(instrumentDisplayName: String, expanded: Boolean) {
        super.setExpandedState(instrumentDisplayName, expanded)
        replaceBets(filterPositionsByInstrument(positions))
    }

    /**
     * position is an index into the shown bets. When getTransportObject gives null, nothing
     * happens.
     */
    fun closePosition(position: Int, uiPerformer: FiloUIEventPerformer, fragmentManager: FragmentManager) {
        val bet = this.getTransportObject(position)
        (bet as PositionTO?)?.let {
            // Out of trading hours no close action is built, and any earlier positionCloseAction
            // stays in place.
            if (InstrumentUtils.isOutOfTradingHours(it.instrument)) {
                dialogEvents.value = Event(PositionDialogEvent.OUT_OF_TRADING_DIALOG)
                postEvent()
                return
            }

            // The id is read now, so the listener still refers to this row after later regroupings
            // change the indices.
            val betId = bets[position].id

            val liveObjectListener = object : SimpleLiveObjectListener() {
                override fun dataChanged(lo: LiveObject) {
                    val actionResponse = (lo as? PositionActionLO)?.current as? PositionActionResponseTO
                    // Only a response whose error differs from ErrorTO.EMPTY counts as a failure,
                    // and then this bet's group is expanded.
                    if (actionResponse != null && actionResponse.error != ErrorTO.EMPTY) {
                        expandBetGroup(betId)
                    }
                }
            }

            positionCloseAction = PositionCloseAction(
                fragmentManager,
                uiPerformer,
                liveObjectListener,
                it,
                viewModelScope,
                cosmosApplication,
                analyticsManager,
                oneClickTradingEnabled = false
            )
            positionCloseAction?.execute()

            // onClose publishes a string-resource message through mutableBetsLiveData before
            // postEvent. onRejected only calls postEvent, and quantity is not used.
            positionCloseAction?.setPositionCloseActionCallback(object : PositionCloseActionCallback {
                override fun onClose(quantity: Double) {
                    mutableBetsLiveData.value = Event(R.string.b9)
                    postEvent()
                }

                override fun onRejected() {
                    postEvent()
                }
            })
        }
    }

    /**
     * Exposes the current close action as an ActionHandler of dialog results; it is null before
     * closePosition has built one.
     */
    fun getCloseAction(): ActionHandler<PositionCloseDialogResult, Boolean>? {
        return positionCloseAction
    }

    /**
     * This getter and the next delegate to the current close action and return null without one.
     */
    fun getCloseDialogStateEditor(): PositionCloseDialogStateEditor? {
        return positionCloseAction?.positionCloseDialogStateEditor
    }

    fun getCloseDialogViewState(): PositionCloseDialogViewState? {
        return positionCloseAction?.positionCloseDialogViewState
    }

    fun getDialogEvents(): LiveData<Event<PositionDialogEvent>> {
        return dialogEvents
    }

    /**
     * The cast is nullable, so an index without a transport object gives null.
     */
    fun getPosition(position: Int): PositionTO? {
        return getTransportObject(position) as PositionTO?
    }

    /**
     * Rows come ordered by display name: each group has an aggregation row, then a column header
     * and its items when expanded. The method also refreshes the symbols and transportObjects.
     */
    protected open fun filterPositionsByInstrument(positionTOList: List<PositionTO>): List<Bet> {
        // Keys are display names in natural String order. Positions sharing a display name share
        // one group.
        val positionsMap: SortedMap<String, List<PositionTO>> = sortedMapOf()
        for (positionTO in positionTOList) {
            val instrumentTitle = CosmosUtils.getInstrumentDisplayName(positionTO.instrument)
            val mutableList = (positionsMap[instrumentTitle] ?: emptyList()).toMutableList()

            mutableList.add(positionTO)

            positionsMap[instrumentTitle] = mutableList
        }

        val betList: MutableList<Bet> = mutableListOf()
        // Gives one symbol per group, in key order, taken from the group's first position.
        val instruments = positionsMap.values.map {
            it.firstOrNull()?.instrument?.symbol ?: ""
        }
        setSymbols(instruments)

        for (groupName in positionsMap.keys) {
            val positionList: MutableList<Bet> = mutableListOf()
            var totalQuantityLong = 0.0
            var totalQuantityShort = 0.0
            var totalPnl = 0.0
            positionsMap[groupName]?.let {
                // index is the position's place within its group, starting at 0.
                it.forEachIndexed { index, position ->
                    val isShortPosition = position.isShort()
                    val filledAmount = position.getFilledAmount()
                    if (isShortPosition) {
                        totalQuantityShort += filledAmount
                    } else {
                        totalQuantityLong += filledAmount
                    }
                    // With isGrossNetPnLEnabled the gross P&L is used, otherwise fpl. It is
                    // converted to Double only for the group total.
                    val pnl = (if (isGrossNetPnLEnabled) position.grossPL else position.fpl)
                    totalPnl += LongDecimal.toDouble(pnl)
                    val margin = LongDecimal.toDouble(position.margin)
                    val summaryPair = getPositionSummary(cosmosApplication, position)
                    // stopLossText is this position's P&L, formatted with the account currency
                    // pattern and ','. Its colour comes from the same value.
                    val stopLossText = ValueFormatUtils.formatCurrency(
                        pnl,
                        cosmosApplication.account.currencyFormatPattern,
                        ','
                    )
                    val slTextColor = PositionUtils.newFplColor(cosmosApplication, pnl)
                    // A stop loss or take profit equal to OrderTO.EMPTY counts as absent, which
                    // sets the item's two flags.
                    val orderProperty: OrderTO = OrderTO.EMPTY
                    val positionItem = Bet.Item(
                        position.instrument.symbol,
                        CosmosUtils.getInstrumentDisplayName(position.instrument),
                        position.formatFilledAmount(filledAmount),
                        isShortPosition,
                        Pair(summaryPair, stopLossText),
                        position.stopLoss != orderProperty,
                        position.takeProfit != orderProperty,
                        slTextColor,
                        index
                    )
                    // Keys the position by the item's id, so the row can later be mapped back to
                    // its PositionTO.
                    transportObjects[positionItem.id] = position
                    positionList.add(positionItem)
                }
            }

            // Every group holds at least one position, so first() finds an item. Example: a long
            // of 2 with P&L 5 and a short of 1 with P&L -2 give totalQuantityLong 2,
            // totalQuantityShort 1 and totalPnl 3. The price label and value are passed only with
            // isPortfolioCurrentPriceEnabled, the value being the symbol's bid or "-".
            val header = createAggregation(
                (positionList.first() as Bet.Item).instrumentSymbol,
                groupName,
                totalQuantityLong,
                totalQuantityShort,
                totalPnl,
                R.string.SK,
                R.string.Ua0,
                if (isPortfolioCurrentPriceEnabled)
                    R.string.LU
                else
                    null,
                if (isPortfolioCurrentPriceEnabled)
                    bidsFlowLiveData.value?.get(
                        (positionList.first() as Bet.Item).instrumentSymbol
                    ) ?: "-"
                else
                    null
            )

            betList.add(header)

            // A group seen for the first time starts expanded, while known groups keep their
            // stored state.
            if (!expandedItemsMap.containsKey(groupName)) {
                expandedItemsMap[groupName] = true
            }

            // Collapsed groups show only the aggregation row. The header's middle label follows
            // the same gross/net switch as the P&L.
            if (expandedItemsMap[groupName] == true) {
                betList.add(
                    Bet.Header(
                        instrumentDisplayName = groupName,
                        labelKeys = Triple(
                            R.string.jV,
                            if (isGrossNetPnLEnabled)
                                R.string.nz
                            else
                                R.string.XK,
                            0
                        )
                    )
                )

                betList.addAll(positionList)
            }
        }
        return betList
    }

    companion object {
        private const val TRADE_SUFFIX = "TRADES_SUFFIX"
    }
}
