/*
 * Builds the instrument details screen's info sections and its positions list, and publishes each
 * as LiveData. Callers push data in through updateQuote, updateTieredMargin, updateAssetInfo and
 * updatePositions. Each call rebuilds a list of items with DetailsItemsBuilder and hands it to
 * that section's CosmosLiveData, which the view reads through the InstrumentDetailsViewState
 * getters. The last quote and margin response are kept, so a margin update can rebuild trade
 * conditions without a new quote. One mutable set of expanded (symbol, side) toggles is shared by
 * portfolio actions, position syncing and the filter that hides collapsed trade rows.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details

import android.text.Spanned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.swap.SwapRateTO
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.DataEvent
import ua.ralnorex.cosmos.analytics.events.NetCollapseEvent
import ua.ralnorex.cosmos.analytics.events.NetExpandEvent
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.OpenAssetInfo
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.ui.instrument.details.details.type.MinOrderAmountDto
import ua.ralnorex.cosmos.ui.instrument.details.items.GapItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GroupInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.HeaderInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.portfolio.ClosePositionManager
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.buildPositionPortfolioItems
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.common.action.ToggleExpandedInstrument
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.InstrumentDetailPositionChildGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionsInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.TradePortfolioItem
import ua.ralnorex.cosmos.ui.utils.toDailyPrice
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.ralnorex.cosmos.utils.validator.hasRates
import ua.gartevan.cosmos.data.dto.TieredMarginResponse
import ua.gartevan.cosmos.utils.logError

class InstrumentDetailsStateController(
    private val idProvider: IdProvider,
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    clientEventsManager: ClientEventsManager?,
    instrumentTransformations: InstrumentTransformations,
    orderTransformations: OrderTransformations,
    trigger: MediatorLiveData<*>,
    val scope: CoroutineScope,
) : StateController(trigger), InstrumentDetailsStateEditor, InstrumentDetailsViewState {

    /**
     * The last quote given to updateQuote. It stays null until then, so updateTieredMargin only
     * stores its argument and isOutOfTradingHours passes null to InstrumentUtils.
     */
    private var quote: QuoteTO? = null
    /**
     * The last margin response, possibly null. It is read again each time trade conditions are
     * rebuilt.
     */
    private var tieredMargin: TieredMarginResponse? = null

    private val itemsBuilder: DetailsItemsBuilder = DetailsItemsBuilder(
        idProvider,
        instrumentTransformations,
        orderTransformations,
        app,
    )

    /**
     * Carries no data. Each Unit emitted only signals that a public message arrived.
     */
    private val _status: MutableLiveData<Unit> = MutableLiveData()
    private val tradeConditions = CosmosLiveData<List<CosmosInfoItem>>()
    private val statistics = CosmosLiveData<List<CosmosInfoItem>>()
    private val trends = CosmosLiveData<List<CosmosInfoItem>>()
    private val assetInfo = CosmosLiveData<List<CosmosInfoItem>>()
    /**
     * The same set instance is changed in place by toggleExpanded and syncExpandedInstruments and
     * then stored again. Membership follows whatever equality ToggleExpandedInstrument defines.
     */
    private val expandedInstruments = CosmosLiveData<HashSet<ToggleExpandedInstrument>>(
        hashSetOf()
    )

    private val _portfolioItems = CosmosLiveData<List<CosmosPortfolioItem>>()

    /**
     * Derived only from _portfolioItems. A change to expandedInstruments alone does not re-run
     * this map, which is why toggleExpanded reassigns _portfolioItems to its current value.
     */
    private val expandedItems = _portfolioItems.map { items ->
        val expanded = filterExpanded(expandedInstruments.requireValue(), items)
        expanded
    }

    /**
     * With no events manager, nothing is collected. Otherwise collection runs until the scope is
     * cancelled. LiveData.value must be set on the main thread, so the scope has to dispatch
     * there.
     */
    init {
        clientEventsManager?.let { manager ->
            scope.launch {
                manager.publicMessageFlow
                    .collect {
                        _status.value = Unit
                    }
            }
        }
    }

    /**
     * Returns the id IdProvider gives for the key. Each section passes fixed keys, so every
     * rebuild asks for ids under the same keys.
     */
    private fun localize(description: String): Int {
        return idProvider.getOrCreateId(description)
    }

    /**
     * Flips the toggle's membership, publishes the set, refreshes the filtered list and logs
     * analytics. isExpanded holds the state before the flip.
     */
    private fun toggleExpanded(action: ToggleExpandedInstrument) {
        val expanded = expandedInstruments.requireValue()
        val isExpanded = expanded.contains(action)

        if (isExpanded) {
            expanded.remove(action)
        } else {
            expanded.add(action)
        }

        expandedInstruments.dispatchValue(expanded)
        // Re-setting the same list makes expandedItems run filterExpanded with the new set. If no
        // positions have arrived yet, nothing is refreshed.
        _portfolioItems.value?.let { _portfolioItems.value = it }
        trackExpandToggle(action.symbol, isExpanded)
    }

    /**
     * Only the position header items are passed to ClosePositionManager, and that work runs on
     * Dispatchers.Default.
     */
    private fun updateCloseAllPosition(items: List<CosmosPortfolioItem>) {
        val headers = items
            .filterIsInstance<PositionsInstrumentHeaderItem>()

        scope.launch(Dispatchers.Default) {
            // Started on the controller scope, not as a child of this coroutine
            scope.launch(Dispatchers.Default) {
                ClosePositionManager.updateCloseAllPositions(headers)
            }
        }
    }

    /**
     * Turns the overnight rate tiers into display rows. nextFrom is the first unit not yet
     * covered, starting at 1, and position is the 1-based row number. A gap row fills any hole
     * before a tier. Entries that are not SwapRateTO add nothing but still use an index. For
     * example, tiers 1–10, 15–20 and a last tier 21–30 give row 1 (1–10), a gap row 2 (11–14), row
     * 3 (15–20), row 4 (21–30) and a trailing gap row 5 from 31 with end 0.
     */
    private fun DetailsItemsBuilder.buildTieredItems(tieredList: ListTO, quote: QuoteTO): List<CosmosInfoItem> {
        val items = mutableListOf<CosmosInfoItem>()
        val lastIndex = tieredList.size - 1
        var nextFrom = 1
        var position = 0

        tieredList.forEachIndexed { index, rate ->
            if (rate is SwapRateTO) {
                val from = rate.from
                val to = rate.to
                if (index != lastIndex) {
                    if (from == nextFrom) {
                        position++
                        items.add(overnightTierItem(app, position, from, to, quote, rate))
                        nextFrom = to + 1
                    } else if (from > nextFrom) {
                        val gapEnd = from - 1
                        if (gapEnd >= nextFrom) {
                            position++
                            items.add(overnightTierGapItem(app, position, nextFrom, gapEnd, quote, rate, true))
                        }
                        position++
                        items.add(overnightTierItem(app, position, from, to, quote, rate))
                        nextFrom = to + 1
                    }
                } else if (from == nextFrom && to == 0) {
                    position++
                    items.add(overnightTierItem(app, position, from, to, quote, rate))
                } else if (from > nextFrom && to == 0) {
                    val gapEnd = from - 1
                    if (gapEnd >= nextFrom) {
                        position++
                        items.add(overnightTierGapItem(app, position, nextFrom, gapEnd, quote, rate, true))
                    }
                    position++
                    items.add(overnightTierItem(app, position, from, to, quote, rate))
                } else {
                    val gapEnd = from - 1
                    if (gapEnd >= nextFrom) {
                        position++
                        items.add(overnightTierGapItem(app, position, nextFrom, gapEnd, quote, rate, true))
                    }
                    items.add(overnightTierItem(app, position + 1, from, to, quote, rate))
                    position += 2
                    items.add(overnightTierGapItem(app, position, to + 1, 0, quote, rate, true))
                }
            }
        }

        return items
    }

    /**
     * Row order: header, leverage, optional tiered margin, trading hours and status, minimum
     * order, currency, rollover date when it is non-zero, spread, and then an overnight block.
     * With tiered overnight rates, the account type row comes before a tier table framed by gaps,
     * and no plain overnight fee row is added. Without them, the fee row is followed by account
     * type and a gap.
     */
    private fun updateTradeConditions(quote: QuoteTO) {
        val items = mutableListOf<CosmosInfoItem>()

        items.add(
            HeaderInfoItem(
                localize("trade_conditions_header"),
                R.string.trade_conditions_title
            )
        )
        items.add(itemsBuilder.leverageItem(quote.instrument))

        val tieredMarginItems = itemsBuilder.tieredMarginItems(tieredMargin)
        if (tieredMarginItems != null) {
            items.addAll(tieredMarginItems)
        }

        items.add(itemsBuilder.tradingHoursItem(quote.instrument))
        items.add(itemsBuilder.tradingStatusItem(quote.instrument))
        items.add(itemsBuilder.outOfTradingHoursItem(quote.instrument))
        items.add(
            itemsBuilder.minOrderSizeItem(
                MinOrderAmountDto(
                    quote.instrument.minOrderAmount,
                    quote.instrument.lotSize,
                    2,
                )
            )
        )
        items.add(itemsBuilder.currencyItem(quote.instrument))

        if (quote.instrument.rolloverDate != 0L) {
            items.add(itemsBuilder.rolloverDateItem(quote.instrument))
        }

        items.add(itemsBuilder.spreadItem(quote))

        val tieredRates = quote.tieredOvernightRates
        if (tieredRates.size > 0) {
            items.add(itemsBuilder.accountTypeItem(quote))

            items.add(GapItem(localize("trade_conditions_gap"), R.dimen.details_gap_height))

            items.add(itemsBuilder.overnightTierHead(quote))
            // If building the tier rows throws, the error is logged and the table is left empty,
            // but its head row and the closing gap are still added.
            try {
                val tieredItems = itemsBuilder.buildTieredItems(tieredRates, quote)
                items.addAll(tieredItems)
            } catch (e: Throwable) {
                items.logError("fifi error ${e.message}")
            }

            items.add(GapItem(localize("over_night_fee_gap"), R.dimen.details_gap_height))
        } else {
            items.add(itemsBuilder.overnightFeeItem(quote))
            items.add(itemsBuilder.accountTypeItem(quote))
            items.add(GapItem(localize("trade_conditions_gap"), R.dimen.details_gap_height))
        }

        tradeConditions.dispatchValue(items)
    }

    /**
     * The daily price is worked out once and shared by the grid and the daily change row.
     */
    private fun updateStatistics(quote: QuoteTO) {
        val items = mutableListOf<CosmosInfoItem>()

        val dailyPrice = toDailyPrice(quote)

        items.add(
            HeaderInfoItem(
                localize("statistics_header"),
                R.string.statistics_title
            )
        )
        items.add(
            GroupInfoItem(
                localize("statistics_group"),
                itemsBuilder.statisticsGridItems(quote, dailyPrice)
            )
        )
        items.add(itemsBuilder.statisticsPriceChange(quote))
        items.add(itemsBuilder.statisticsChangePercent(quote))
        items.add(itemsBuilder.dailyPriceChangeItem(dailyPrice))
        items.add(GapItem(localize("statistics_gap_bottom"), R.dimen.details_gap_height))

        statistics.setValueIfChanged(items)
    }

    /**
     * When the instrument has no rates, trends is not touched, so a list built from an earlier
     * quote stays published.
     */
    private fun updateTrends(quote: QuoteTO) {
        if (quote.instrument.hasRates()) {
            val items = mutableListOf<CosmosInfoItem>()

            items.add(
                HeaderInfoItem(
                    localize("trends_header"),
                    R.string.trends_title,
                    R.string.trends_description,
                    null,
                    true
                )
            )
            items.add(itemsBuilder.trendsChartItem(quote))

            items.add(GapItem(localize("trends_gap"), R.dimen.details_gap_height))

            trends.setValueIfChanged(items)
        }
    }

    /**
     * Splits positions by the sign of their quantity, so zero-quantity positions count on neither
     * side. Example: two buys and one sell remove the sell toggle and keep the buy one. Toggles
     * whose isBuy is null are never removed.
     */
    private fun syncExpandedInstruments(positions: List<PositionTO>) {
        val expanded = expandedInstruments.requireValue()

        val positiosBuy = positions.filter { LongDecimal.toDouble(it.quantity) > 0.0  }
        val positiosSell = positions.filter { LongDecimal.toDouble(it.quantity) < 0.0  }

        // Collapse a side that no longer has more than one position
        val toRemove = expanded.filter {
            (it.isBuy == true && (positiosBuy.isEmpty() || positiosBuy.size == 1)) ||
                    (it.isBuy == false && (positiosSell.isEmpty() || positiosSell.size == 1))
        }

        expanded.removeAll(toRemove.toSet())

        // Stored directly instead of through dispatchValue. The caller then reads the pruned set
        // right away for building items.
        expandedInstruments.value = expanded
    }

    /**
     * The state before the flip picks the event: if the side was expanded, a collapse event is
     * sent. Equity is formatted from the app at the moment of the toggle.
     */
    private fun trackExpandToggle(symbol: String, isExpanded: Boolean) {
        val currencyCode = app.account.currencyCode
        val sourceValue = OrderSource.INSTRUMENT_DETAILS.value
        val equity = ValueFormatUtils.formatEquity(app)

        val event: DataEvent = when (isExpanded) {
            true -> NetCollapseEvent(symbol, equity, currencyCode, sourceValue)
            else -> NetExpandEvent(symbol, equity, currencyCode, sourceValue)
        }

        analyticsManager.trackEvent(event)
    }

    /**
     * 200 is both the length limit passed to assetInfoItem and the threshold for the header's
     * read-more label. A 250-character text gets the label, and a 200-character text does not. The
     * header action opens asset info for the symbol.
     */
    fun updateAssetInfo(instrumentSymbol: String, assetInfoHtml: Spanned) {
        val readMore = if (assetInfoHtml.length > 200) R.string.read_more else null

        val items = mutableListOf<CosmosInfoItem>()

        items.add(
            HeaderInfoItem(
                localize("asset_info_header"),
                R.string.asset_info_title,
                null,
                readMore,
                false,
                OpenAssetInfo(instrumentSymbol)
            )
        )

        val assetInfoItem = itemsBuilder.assetInfoItem(assetInfoHtml, 200)
        items.add(assetInfoItem)

        items.add(GapItem(localize("asset_gap")))

        assetInfo.setValueIfChanged(items)
    }

    /**
     * Only expand toggles are handled; every other portfolio action is ignored.
     */
    override fun handle(action: PortfolioAction) {
        when (action) {
            is ToggleExpandedInstrument -> toggleExpanded(action)
            else -> {}
        }
    }

    /**
     * Stores the quote and rebuilds the three quote-based sections. Asset info and positions are
     * left as they are.
     */
    fun updateQuote(quote: QuoteTO) {
        this.quote = quote

        updateTradeConditions(quote)
        updateStatistics(quote)
        updateTrends(quote)
    }

    /**
     * A null response is kept as well. Trade conditions are rebuilt only if a quote already
     * exists.
     */
    fun updateTieredMargin(tieredMarginResponse: TieredMarginResponse?) {
        this.tieredMargin = tieredMarginResponse
        quote?.let {
            updateTradeConditions(quote = it)
        }
    }

    /**
     * Expanded toggles are pruned first, so the builder receives the current set. The unfiltered
     * list is stored, and collapsed rows are hidden later in expandedItems.
     */
    fun updatePositions(positions: List<PositionTO>) {
        syncExpandedInstruments(positions)
        val items = buildPositionPortfolioItems(
            idProvider,
            positions,
            app,
            false,
            emptyMap(),
            null,
            expandedInstruments.requireValue(),
            PortfolioItemSource.INSTRUMENT,
            "",
            OrderSource.INSTRUMENT_DETAILS.value
        )
        updateCloseAllPosition(items)
        _portfolioItems.setValueIfChanged(items)
    }

    // InstrumentDetailsViewState

    override val status: LiveData<*>
        get() = _status

    override val mainInfoItems: LiveData<List<CosmosInfoItem>>
        get() = tradeConditions

    override val secondInfoItems: LiveData<List<CosmosInfoItem>>
        get() = statistics

    override val thirdInfoItems: LiveData<List<CosmosInfoItem>>
        get() = trends

    override val fourthInfoItems: LiveData<List<CosmosInfoItem>>
        get() = assetInfo

    /**
     * Exposes the filtered list rather than _portfolioItems.
     */
    override val portfolioItems: LiveData<List<CosmosPortfolioItem>>
        get() = expandedItems

    /**
     * Before any quote arrives, null is passed to InstrumentUtils.
     */
    fun isOutOfTradingHours(): Boolean = InstrumentUtils.isOutOfTradingHours(quote?.instrument)

    companion object {
        // Trade rows and child gap rows stay only when the toggle for their symbol and side (the
        // opposite of isSell) is in the set. Header rows always stay, and their expanded flag is
        // written only when it differs from membership. Any other item stays.
        private fun filterExpanded(
            expandedInstruments: HashSet<ToggleExpandedInstrument>,
            list: List<CosmosPortfolioItem>
        ): List<CosmosPortfolioItem> =
            list
                .filter { item ->
                    when (item) {
                        is TradePortfolioItem -> {
                            expandedInstruments
                                .contains(
                                    ToggleExpandedInstrument(
                                        item.instrumentSymbol,
                                        item.isSell.not()
                                    )
                                )
                        }

                        is PositionsInstrumentHeaderItem -> {
                            val contains = expandedInstruments
                                .contains(
                                    ToggleExpandedInstrument(
                                        item.instrumentSymbol,
                                        item.isBuy
                                    )
                                )
                            if (item.expanded.value != contains) item.expanded.value = contains
                            true
                        }

                        is InstrumentDetailPositionChildGapItem -> {
                            expandedInstruments
                                .contains(
                                    ToggleExpandedInstrument(
                                        item.instrumentSymbol,
                                        item.isSell.not()
                                    )
                                )
                        }

                        else -> true
                    }
                }
    }


}
