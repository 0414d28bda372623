/*
 * Turns orders, open positions, price alerts and quotes into one flat list of CosmosPortfolioItem
 * rows for a portfolio list. Each public builder groups its input by instrument symbol. It then
 * appends a header row for each group, followed by child rows. A symbol with several entries gets
 * a header carrying an expand toggle and children whose background and gravity mark them as top,
 * middle or bottom. A symbol with one entry gets a single header item instead. Price maps built by
 * buildPriceMap supply the current-price text. Every row id comes from IdProvider keyed by symbol
 * plus order or position codes. When the source string equals
 * OrderSource.INSTRUMENT_DETAILS.value, extra header, footer and gap rows are added and other
 * drawables and colours are used.
 */
package ua.ralnorex.cosmos.ui.portfolio

import android.view.Gravity
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.view.recycler.DiffableFieldWrapper
import ua.ralnorex.cosmos.data.managers.common.categories.SymbolProvider
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.instruments.buildIconUrl
import ua.ralnorex.cosmos.ui.instruments.getAvailabilityStatus
import ua.ralnorex.cosmos.ui.instruments.symbolToIconFileName
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.portfolio.bids.dto.PortfolioInstrumentPriceDto
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.common.action.ToggleExpandedInstrument
import ua.ralnorex.cosmos.ui.portfolio.common.transformers.alertDeleteAction
import ua.ralnorex.cosmos.ui.portfolio.common.transformers.alertEditAction
import ua.ralnorex.cosmos.ui.portfolio.common.transformers.closeOrdersAction
import ua.ralnorex.cosmos.ui.portfolio.common.transformers.closePositionsAction
import ua.ralnorex.cosmos.ui.portfolio.common.transformers.instrumentDetailsAction
import ua.ralnorex.cosmos.ui.portfolio.common.transformers.orderDeleteAction
import ua.ralnorex.cosmos.ui.portfolio.common.transformers.orderEditAction
import ua.ralnorex.cosmos.ui.portfolio.common.transformers.tradeDeleteAction
import ua.ralnorex.cosmos.ui.portfolio.common.transformers.tradeEditAction
import ua.ralnorex.cosmos.ui.portfolio.items.AlertPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.CloseAllItem
import ua.ralnorex.cosmos.ui.portfolio.items.HeaderPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.InstrumentDetailPositionChildGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.InstrumentDetailPositionHeaderGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrderPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrdersPortfolioInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.PortfolioGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionFootInfoItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionHeaderInfoItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionsInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.SingleOrderInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.SinglePositionInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.TradePortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.utils.getAvailabilityStatusAttr
import ua.ralnorex.cosmos.ui.utils.formatPrice
import ua.ralnorex.cosmos.ui.utils.formatRawPriceWithPattern
import ua.ralnorex.cosmos.ui.utils.formatSignedPriceWithPattern
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.utils.formatPrice
import ua.gartevan.cosmos.utils.formatTime

/**
 * Builds one child row for an order inside a multi-order group. The row id is keyed by symbol plus
 * orderId, so the same order maps to the same key on every rebuild. Edit and delete actions both
 * receive availabilityStatus, so the availability rule lives in those action builders.
 */
private fun createOrderItem(
    idProvider: IdProvider,
    app: CosmosApplication,
    instrument: InstrumentTO,
    soldBought: String,
    orderSize: Double,
    sizePrecision: Int,
    orderPrice: Long,
    isSell: Boolean,
    hasSl: Boolean,
    hasTp: Boolean,
    index: Int,
    orderTO: OrderTO,
    availabilityStatus: AvailabilityStatus,
    portfolioItemSource: PortfolioItemSource,
    isFirst: Boolean,
    childItemBgRes: Int,
    childItemGravity: Int
): OrderPortfolioItem {
    // orderSize is already an absolute amount in units. It is formatted to sizePrecision decimals,
    // with ',' passed as the separator character.
    val formattedOrderSize =
        ValueFormatUtils.formatDouble(orderSize, sizePrecision, ',')
    // Only the first child of a group gets top padding. getDimension returns pixels as a float,
    // and toInt truncates it. Every later child gets 0.
    val secondGap = if (isFirst) app.resources.getDimension(R.dimen.u).toInt() else 0
    return OrderPortfolioItem(
        id = idProvider.getOrCreateId(instrument.symbol + orderTO.orderId),
        instrumentSymbol = instrument.symbol,
        instrumentDisplayName = CosmosUtils.getInstrumentDisplayName(instrument),
        amount = formattedOrderSize,
        isSell = isSell,
        openRate = formatPrice(orderPrice),
        stopLoss = hasSl,
        takeProfit = hasTp,
        soldBought = soldBought,
        index = index,
        navActionEdit = orderEditAction(availabilityStatus, orderTO),
        navActionDelete = orderDeleteAction(availabilityStatus, orderTO),
        portfolioItemSource = portfolioItemSource,
        availabilityStatus = availabilityStatus,
        paddingTop = secondGap,
        childItemBgRes = childItemBgRes,
        childItemGravity = childItemGravity,
    )
}

/**
 * Builds one child row for a position inside a multi-position group. It holds the size, the open
 * price with its currency text removed, and the signed pl formatted with the account's currency
 * pattern rather than the instrument's. The stop-loss and take-profit flags are true whenever the
 * position's value differs from OrderTO.EMPTY.
 */
private fun createTradeItem(
    idProvider: IdProvider,
    instrument: InstrumentTO,
    soldBought: String,
    size: Double,
    sizePrecision: Int,
    price: Long,
    isSell: Boolean,
    pl: Long,
    index: Int,
    app: CosmosApplication,
    positionTO: PositionTO,
    availabilityStatus: AvailabilityStatus,
    portfolioItemSource: PortfolioItemSource,
    childItemBgRes: Int,
    childItemGravity: Int,
    source: String,
): TradePortfolioItem {
    val formattedTradeSize =
        ValueFormatUtils.formatDouble(size, sizePrecision, ',')
    // Removing the %priceValue% token leaves only the currency text around the number. For
    // example, a pattern "$%priceValue%" becomes "$". That leftover is stripped from the formatted
    // price below, so "$1.2345" ends up as "1.2345".
    val currencyFormatPattern = instrument.currencyFormatPattern.replace("%priceValue%", "")

    // The decimal count comes from LongDecimal.getPrecision of the price itself, so the digits
    // shown follow the value's encoding. The separator character comes from the app.
    val formattedTradePrice = ValueFormatUtils.formatCurrency(
        price,
        instrument.currencyFormatPattern,
        LongDecimal.getPrecision(price),
        ValueFormatUtils.separator(app)
    )
        .replace(currencyFormatPattern, "")
    // The "multiply" suffix keeps this id key apart from the "single" key used by
    // createSinglePositionItem. The same position therefore gets different ids depending on
    // whether it is shown inside a group or alone.
    return TradePortfolioItem(
        idProvider.getOrCreateId(instrument.symbol + positionTO.code + "multiply"),
        instrument.symbol,
        CosmosUtils.getInstrumentDisplayName(instrument),
        formattedTradeSize,
        isSell,
        formattedTradePrice,
        formatSignedPriceWithPattern(
            unscaledPrice = pl,
            pipSize = null,
            priceFormatPattern = app.account.currencyFormatPattern,
        ),
        LongDecimal.sign(pl),
        soldBought,
        index,
        positionTO.stopLoss != OrderTO.EMPTY,
        positionTO.takeProfit != OrderTO.EMPTY,
        portfolioItemSource,
        tradeEditAction(availabilityStatus, positionTO),
        tradeDeleteAction(availabilityStatus, positionTO),
        availabilityStatus,
        childItemBgRes,
        childItemGravity,
        source = source,
    )
}

/** Number of digits after the decimal point of [value], 2 when there is none. */
fun getDecimalCount(value: Double): Int =
    value.toString().split(".").getOrNull(1)?.length ?: 2

/** Background of a child row; the gravity tells where the row sits in its group. */
fun getChildItemBackground(source: String, gravity: Int): Int {
    // The instrument-details screen uses its own set of four drawables. In both branches the else
    // arm catches every gravity other than CENTER, TOP and BOTTOM. This includes Gravity.FILL,
    // which createPositionGroupItem passes for a lone child.
    if (source == OrderSource.INSTRUMENT_DETAILS.value) {
        return when (gravity) {
            Gravity.CENTER -> R.drawable.Kd
            Gravity.TOP -> R.drawable.Ld
            Gravity.BOTTOM -> R.drawable.Jd
            else -> R.drawable.Md
        }
    }
    return when (gravity) {
        Gravity.CENTER -> R.drawable.Hd
        Gravity.TOP -> R.drawable.Nd
        Gravity.BOTTOM -> R.drawable.Gd
        else -> R.drawable.Od
    }
}

/**
 * Fallback current-price text read from the position itself, used when the quote map gives nothing
 * for the symbol. A null position yields an empty string. The instrument's currency text is
 * removed the same way as elsewhere, and a null from formatCurrency also becomes an empty string.
 */
private fun formatCurrentPrice(app: CosmosApplication, positionTO: PositionTO?): String {
    if (positionTO == null) {
        return ""
    }
    val currencyFormatPattern =
        positionTO.instrument?.currencyFormatPattern?.replace("%priceValue%", "") ?: ""
    LongDecimal.getPrecision(positionTO.currentPrice)
    return ValueFormatUtils.formatCurrency(
        positionTO.currentPrice,
        positionTO.instrument.currencyFormatPattern,
        LongDecimal.getPrecision(positionTO.currentPrice),
        ValueFormatUtils.separator(app)
    )
        ?.replace(currencyFormatPattern, "") ?: ""
}

/**
 * Joins the average open price and the current price as "open > current". For example, avgPrice
 * "1.2750" and current "1.2810" give "1.2750 > 1.2810".
 */
private fun formatPriceChange(
    positionPrice: String,
    bidValue: String,
) = "$positionPrice > $bidValue"

/**
 * aValue is always built from the quote's ask and bValue from its bid. Both are Ints widened to
 * Long before formatting.
 */
private fun createPriceDto(it: QuoteTO, isAddCurrency: Boolean): PortfolioInstrumentPriceDto {
    val ins = it.instrument
    return PortfolioInstrumentPriceDto(
        aValue = formatQuotePrice(ins, it.ask, isAddCurrency),
        bValue = formatQuotePrice(ins, it.bid, isAddCurrency)
    )
}

/**
 * With isAddCurrency the price goes through the instrument's currency pattern and pipCount.
 * Otherwise only the plain formatPrice is applied.
 */
private fun formatQuotePrice(
    ins: InstrumentTO,
    value: Int,
    isAddCurrency: Boolean
) : String {
    return if (isAddCurrency) {
        ins.formatPriceWithCurrency(value.toLong())
    } else {
        formatPrice(value.toLong())
    }
}

/**
 * Formats an unscaled price with this instrument's pipCount as pipSize and its
 * currencyFormatPattern.
 */
private fun InstrumentTO.formatPriceWithCurrency(value: Long): String {
    return formatRawPriceWithPattern(
        unscaledPrice = value,
        pipSize = pipCount,
        priceFormatPattern = currencyFormatPattern,
    )
}

/**
 * isBuy selects the bid text (bValue) and a false value selects the ask text (aValue). A symbol
 * missing from the map yields an empty string. Callers treat that as blank and fall back to the
 * position's own current price.
 */
private fun getQuotePrice(
    cosmosPriceMapResults: Map<String, PortfolioInstrumentPriceDto>,
    symbol: String,
    isBuy: Boolean,
): String {
    val price = if (isBuy) {
        cosmosPriceMapResults[symbol]?.bValue
    } else {
        cosmosPriceMapResults[symbol]?.aValue
    }
    return price ?: ""
}

/** Number of significant digits after the decimal point of [value], 2 when there is none. */
fun getSignificantDecimalCount(value: Double): Int =
    value.toString().split(".").getOrNull(1)?.removeTrailingZeros()?.length ?: 2

/**
 * Chooses between two colour resources depending only on whether the source is the
 * instrument-details screen. It is used for position header rows.
 */
fun getRootViewBgColor(source: String): Int =
    if (source == OrderSource.INSTRUMENT_DETAILS.value) R.color.y else R.color.a2

/**
 * Adds a spacer between the buy block and the sell block of one symbol. This happens only on the
 * instrument-details screen and only when both sides have positions. buildPositionPortfolioItems
 * calls it right before the sell block, so the spacer sits between the two.
 */
fun addPositionHeaderGap(
    source: String,
    buyPositions: List<PositionTO>,
    sellPositions: List<PositionTO>,
    idProvider: IdProvider,
    cosmosList: MutableList<CosmosPortfolioItem>,
    expandedInstrumentSymbols: Set<Any>
) {
    if (source == OrderSource.INSTRUMENT_DETAILS.value
        && buyPositions.isNotEmpty() && sellPositions.isNotEmpty()
    ) {
        // One buy position means the buy block is a single header item. That case takes the
        // R.dimen.L spacing, and the early return skips the R.dimen.I spacer used after a buy
        // group.
        if (buyPositions.size == 1) {
            cosmosList.add(
                InstrumentDetailPositionHeaderGapItem(
                    id = idProvider.getOrCreateId("instrument_detail_position_header_gap"),
                    spaceDimenRes = R.dimen.L,
                )
            )
            return
        }
        cosmosList.add(
            InstrumentDetailPositionHeaderGapItem(
                id = idProvider.getOrCreateId("instrument_detail_position_header_gap"),
                spaceDimenRes = R.dimen.I
            )
        )
    }
}

/**
 * Appends a gap row after a block of position children. It does this only for the
 * instrument-details source, and any other source adds nothing. The row carries the symbol and
 * side.
 */
private fun addPositionChildGap(
    id: Int,
    source: String,
    cosmosList: MutableList<CosmosPortfolioItem>,
    symbol: String,
    isSell: Boolean
) {
    when (source) {
        OrderSource.INSTRUMENT_DETAILS.value -> {
            cosmosList.add(
                InstrumentDetailPositionChildGapItem(
                    id = id,
                    instrumentSymbol = symbol,
                    isSell = isSell,
                )
            )
        }
    }
}

/**
 * Maps each instrument symbol to its formatted ask and bid. associate keeps the last entry when
 * two items share a symbol. By default the currency text is included, which is why readers strip
 * it again with the pattern remainder.
 */
fun buildPriceMap(
    list: List<TradingInstrumentItemTO>,
    isAddCurrency: Boolean = true,
): Map<String, PortfolioInstrumentPriceDto> = list.associate {
    it.quote.instrument.symbol to createPriceDto(it.quote, isAddCurrency)
}

/**
 * Unlike buildPriceMap, this map is keyed by display name rather than symbol and holds only the
 * bid. Items with the same display name overwrite each other, and the last one wins.
 */
fun buildBidPriceMap(
    list: List<TradingInstrumentItemTO>,
    isAddCurrency: Boolean,
): Map<String, String> = list.associate {
    val instrument = it.quote.instrument
    val bid = it.quote.bid
    CosmosUtils.getInstrumentDisplayName(instrument) to
            if (isAddCurrency) instrument.formatPriceWithCurrency(bid.toLong()) else formatPrice(bid.toLong())
}

/**
 * Strips every trailing '0' character, not just one. For example, "2500" becomes "25" and "000"
 * becomes an empty string. So getSignificantDecimalCount returns 1 for 1.5 (fraction "5") and 0
 * for 3.0, because the fraction "0" empties to "" and the default of 2 applies only when there is
 * no fraction part at all.
 */
fun String.removeTrailingZeros(): String {
    var result = this
    while (result.endsWith("0")) {
        result = result.removeSuffix("0")
    }
    return result
}

/**
 * For each instrument's alerts, appends a header row, one row per alert, and a close-all row when
 * there are at least two alerts. The trading instrument is matched by symbol. When no match is
 * found, the first entry of tradingInstrumentList supplies the header name, quote and pip count,
 * while alert rows keep the alert's own symbol. first() throws on an empty list, so
 * tradingInstrumentList must not be empty whenever any alerts are passed.
 */
fun buildAlertPortfolioItems(
    idProvider: IdProvider,
    instrumentAlertsList: List<InstrumentAlertsTO>,
    tradingInstrumentList: List<TradingInstrumentItemTO>,
    symbolProvider: SymbolProvider,
    app: CosmosApplication,
    instrumentSuffix: String,
): List<CosmosPortfolioItem> {
    val cosmosList = ArrayList<CosmosPortfolioItem>()
    for (instrumentAlerts in instrumentAlertsList) {
        val tradingInstrument = tradingInstrumentList.firstOrNull {
            it.quote.instrument.symbol == instrumentAlerts.instrumentSymbol
        } ?: tradingInstrumentList.first()
        val symbol = tradingInstrument.quote.instrument.symbol
        val iconUrl = buildIconUrl(symbol.symbolToIconFileName())
        val availabilityStatus = getAvailabilityStatus(app, symbol, symbolProvider)
        // The header carries the instrument's display name, icon URL and full quote. Its tap
        // action opens instrument details gated by availabilityStatus.
        cosmosList.add(
            HeaderPortfolioItem(
                tradingInstrument.quote.instrument.displayName,
                "",
                instrumentDetailsAction(
                    availabilityStatus,
                    symbol,
                    tradingInstrument.quote.instrument.displayName,
                    instrumentSuffix,
                ),
                availabilityStatus.getAvailabilityStatusAttr(),
                availabilityStatus,
                symbol,
                true,
                iconUrl,
                tradingInstrument.quote,
            )
        )
        val alertItems = ArrayList<CosmosPortfolioItem>()
        // Each element is cast to AlertTO, so any other element type throws ClassCastException.
        // The alert value is formatted with the instrument's pipCount. Each row's delete action
        // wraps only its own alert in a one-element list.
        instrumentAlerts.alertsList.map { it as AlertTO }.forEachIndexed { index, alert ->
            val alertPrice = formatPrice(alert.value, tradingInstrument.quote.instrument.pipCount)
            alertItems.add(
                AlertPortfolioItem(
                    instrumentAlerts.instrumentSymbol,
                    "",
                    alertPrice,
                    index,
                    alertEditAction(
                        availabilityStatus,
                        alert,
                        instrumentAlerts.instrumentSymbol,
                        tradingInstrument.quote.instrument.displayName,
                        alertPrice,
                    ),
                    alertDeleteAction(
                        availabilityStatus,
                        arrayListOf(alert),
                        instrumentAlerts.instrumentSymbol,
                        tradingInstrument.quote.instrument.displayName,
                    ),
                    availabilityStatus,
                )
            )
        }
        cosmosList.addAll(alertItems)
        // The close-all row appears only for more than one alert. Its delete action receives every
        // alert of the instrument, and its id is keyed by the bare symbol.
        if (alertItems.size > 1) {
            cosmosList.add(
                CloseAllItem(
                    idProvider.getOrCreateId(symbol),
                    R.string.BU,
                    symbol,
                    PortfolioItemSource.INSTRUMENT,
                    alertDeleteAction(
                        availabilityStatus,
                        instrumentAlerts.alertsList.mapTo(ArrayList()) { it as AlertTO },
                        instrumentAlerts.instrumentSymbol,
                        tradingInstrument.quote.instrument.displayName,
                    ),
                )
            )
        }
    }
    return cosmosList
}

/**
 * Builds the rows for a symbol that has several pending orders: a header summarising them, then
 * one child row per order. It is reached only when orders.size > 1, which the reads of orders[0]
 * and orders[1] rely on. Buy and sell sizes are summed while the children are built, because the
 * header's price text depends on which sides are present.
 */
private fun createOrderGroupItems(
    idProvider: IdProvider,
    app: CosmosApplication,
    orders: List<OrderTO>,
    availabilityStatus: AvailabilityStatus,
    cosmosPriceMapResults: Map<String, PortfolioInstrumentPriceDto>,
    expandedInstrumentSymbols: Set<Any>,
    cosmosList: MutableList<CosmosPortfolioItem>,
    portfolioItemSource: PortfolioItemSource,
    instrumentSuffix: String,
    source: String,
    sharedPreferencesManager: SharedPreferencesManager?,
) {
    val orderItems = ArrayList<OrderPortfolioItem>()
    val symbol = orders.firstOrNull()?.instrument?.symbol ?: ""
    val instrumentDisplayName = CosmosUtils.getInstrumentDisplayName(orders[0].instrument)
    val iconUrl = buildIconUrl(orders[0].instrument.symbol.symbolToIconFileName())
    // The sums hold absolute sizes in units. For example, an order whose size decodes to -2.0 on
    // an instrument with lotSize 1000.0 adds 2000.0 to sellSumSize.
    var buySumSize = 0.0
    var sellSumSize = 0.0
    orders.forEachIndexed { index, orderTO ->
        val isSell = orderTO.size < 0
        val size = abs(LongDecimal.toDouble(orderTO.size.toLong())) * LongDecimal.toDouble(orderTO.instrument.lotSize)
        if (isSell) {
            sellSumSize += size
        } else {
            buySumSize += size
        }
        LongDecimal.toDouble(orderTO.requiredMargin)
        LongDecimal.toDouble(orderTO.convertRate)
        val soldBought = app.localizationManager.getText(
            if (isSell) R.string.ve else R.string.Kc
        )
        // Every child starts with the CENTER background. The first and last children are restyled
        // after the loop, once the whole list is known.
        orderItems.add(
            createOrderItem(
                idProvider,
                app,
                orderTO.instrument,
                soldBought,
                size,
                orderTO.sizePrecision,
                orderTO.price,
                isSell,
                orderTO.stopLoss != OrderTO.EMPTY,
                orderTO.takeProfit != OrderTO.EMPTY,
                index,
                orderTO,
                availabilityStatus,
                portfolioItemSource,
                index == 0,
                getChildItemBackground(source, Gravity.CENTER),
                Gravity.CENTER,
            )
        )
    }
    // The first child becomes TOP and the last becomes BOTTOM. With at least two orders these are
    // different items, so the order of the two assignments does not matter.
    orderItems.firstOrNull()?.let {
        it.childItemBgRes = getChildItemBackground(source, Gravity.TOP)
    }
    orderItems.firstOrNull()?.childItemGravity = Gravity.TOP
    orderItems.lastOrNull()?.let {
        it.childItemBgRes = getChildItemBackground(source, Gravity.BOTTOM)
    }
    orderItems.lastOrNull()?.childItemGravity = Gravity.BOTTOM
    val currencyFormatPattern =
        orders[0].instrument.currencyFormatPattern.replace("%priceValue%", "")
    // If both sides are present, the header shows "bid / ask", for example "1.10 / 1.12". If only
    // sells are present it shows the bid. Otherwise, meaning buys only, it shows the ask. A symbol
    // missing from the price map shows "-".
    val currentPrice = if (sellSumSize > 0.0 && buySumSize > 0.0) {
        val bidValue = cosmosPriceMapResults[symbol]?.bValue ?: "-"
        val askValue = cosmosPriceMapResults[symbol]?.aValue ?: "-"
        "$bidValue / $askValue"
    } else if (sellSumSize > 0.0) {
        cosmosPriceMapResults[symbol]?.bValue ?: "-"
    } else {
        cosmosPriceMapResults[symbol]?.aValue ?: "-"
    }
    // Removes the currency text so the header shows bare numbers, matching the child rows.
    val priceChange = currentPrice.replace(currencyFormatPattern, "")
    cosmosList.add(
        OrdersPortfolioInstrumentHeaderItem(
            idProvider.getOrCreateId(symbol + orders[0].orderId + orders[1].orderId),
            instrumentDisplayName,
            symbol,
            app.localizationManager.getText(R.string.WU, orders.size.toString()),
            priceChange,
            DiffableFieldWrapper(expandedInstrumentSymbols.contains(symbol), false),
            portfolioItemSource,
            ToggleExpandedInstrument(symbol),
            instrumentDetailsAction(
                availabilityStatus,
                orders[0].instrument?.symbol ?: "",
                instrumentDisplayName,
                instrumentSuffix,
            ),
            availabilityStatus,
            iconUrl,
            closeOrdersAction(
                availabilityStatus,
                instrumentDisplayName,
                symbol,
                orders.size,
                source,
                sharedPreferencesManager,
            ),
        )
    )
    // Children are added right after their header, which keeps each group contiguous in the flat
    // list.
    cosmosList.addAll(orderItems)
}

/**
 * Builds header-plus-children blocks for several positions of one symbol. It computes a
 * size-weighted average open price, total size and summed pl for each side.
 * buildPositionPortfolioItems passes a list that is either all buys or all sells, so in practice
 * only one of the two blocks below is emitted and isGroup stays false. A side's block is its
 * header, its children, then the optional instrument-details gap.
 */
private fun createPositionGroupItem(
    idProvider: IdProvider,
    title: String,
    isBuy: Boolean,
    childPositionList: List<PositionTO>,
    isGrossNetPnl: Boolean,
    app: CosmosApplication,
    availabilityStatus: AvailabilityStatus,
    cosmosPriceMapResults: Map<String, PortfolioInstrumentPriceDto>,
    expandedInstrumentSymbols: Set<Any>,
    cosmosList: MutableList<CosmosPortfolioItem>,
    portfolioItemSource: PortfolioItemSource,
    instrumentSuffix: String,
    source: String,
    isNeedGap: Boolean,
    sharedPreferencesManager: SharedPreferencesManager?,
) {
    // An em dash is shown as the average price when it cannot be computed.
    var avgPrice = "\u2014"
    val buyChildren = ArrayList<TradePortfolioItem>()
    val sellChildren = ArrayList<TradePortfolioItem>()
    // The number of decimals for sizes and the average follows the first position's price
    // precision. An empty list falls back to 2.
    val precision = childPositionList.firstOrNull()?.let { LongDecimal.getPrecision(it.price) } ?: 2
    // sumSize accumulates price × size, and longSumFpl and shortSumFpl accumulate pl per side as
    // doubles.
    var sumSize = BigDecimal.ZERO
    var longSumSize = 0.0
    var shortSumSize = 0.0
    var longSumFpl = 0.0
    var shortSumFpl = 0.0
    childPositionList.forEachIndexed { index, item ->
        val isSell = LongDecimal.toDouble(item.quantity) < 0.0
        val size = abs(LongDecimal.toDouble(item.quantity)) * LongDecimal.toDouble(item.instrument.lotSize)
        // isGrossNetPnl chooses totalPL over fpl for both the child rows and the header totals.
        val pl = if (isGrossNetPnl) item.totalPL else item.fpl
        if (isSell) {
            shortSumSize += size
            shortSumFpl += LongDecimal.toDouble(pl)
            LongDecimal.toDouble(item.margin)
        } else {
            longSumSize += size
            longSumFpl += LongDecimal.toDouble(pl)
            LongDecimal.toDouble(item.margin)
        }
        // The price is turned into text at its own precision and parsed back into a BigDecimal.
        // The weighted sum is therefore built from the same digits the user sees.
        val formattedPrice =
            ValueFormatUtils.formatLongAsDouble(item.price, LongDecimal.getPrecision(item.price))
        // For example, prices 1.2000 × size 1000 and 1.3000 × size 3000 give sumSize 5100. With a
        // total of 4000 and precision 4, the average is 1.2750.
        sumSize = sumSize.add(
            CashierCalculateUtils.parseDecimal(formattedPrice).multiply(BigDecimal(size))
        )
        val soldBought = app.localizationManager.getText(
            if (isSell) R.string.ve else R.string.Kc
        )
        val tradeItem = createTradeItem(
            idProvider = idProvider,
            instrument = item.instrument,
            soldBought = soldBought,
            size = size,
            sizePrecision = item.quantityPrecision,
            price = item.price,
            isSell = isSell,
            pl = pl,
            index = index,
            app = app,
            positionTO = item,
            availabilityStatus = availabilityStatus,
            portfolioItemSource = portfolioItemSource,
            childItemBgRes = getChildItemBackground(source, Gravity.CENTER),
            childItemGravity = Gravity.CENTER,
            source = source,
        )
        if (isSell) {
            sellChildren.add(tradeItem)
        } else {
            buyChildren.add(tradeItem)
        }
    }
    val currencyFormatPattern = childPositionList.firstOrNull()?.instrument?.currencyFormatPattern
        ?.replace("%priceValue%", "") ?: ""

    // The total is rounded HALF_UP to the price precision. BigDecimal(Double) takes the double's
    // exact binary value before the rounding.
    val totalQuantity = BigDecimal(shortSumSize + longSumSize).setScale(precision, RoundingMode.HALF_UP)
    // A zero total is skipped explicitly, because dividing by zero would throw. Any other failure
    // in the division is caught, and the dash remains.
    try {
        if (totalQuantity.compareTo(BigDecimal.ZERO) != 0) {
            avgPrice = sumSize.divide(totalQuantity, precision, RoundingMode.HALF_UP).toPlainString()
        }
    } catch (e: Exception) {
        // the average price stays a dash when it cannot be computed
    }

    // A lone child gets FILL, which lands in getChildItemBackground's else arm. Otherwise the
    // first child becomes TOP and the last becomes BOTTOM. An empty side is left untouched,
    // because firstOrNull yields null.
    if (buyChildren.size == 1) {
        buyChildren.firstOrNull()?.let {
            it.childItemBgRes = getChildItemBackground(source, Gravity.FILL)
        }
        buyChildren.firstOrNull()?.childItemGravity = Gravity.FILL
    } else {
        buyChildren.firstOrNull()?.let {
            it.childItemBgRes = getChildItemBackground(source, Gravity.TOP)
        }
        buyChildren.firstOrNull()?.childItemGravity = Gravity.TOP
        buyChildren.lastOrNull()?.let {
            it.childItemBgRes = getChildItemBackground(source, Gravity.BOTTOM)
        }
        buyChildren.lastOrNull()?.childItemGravity = Gravity.BOTTOM
    }
    if (sellChildren.size == 1) {
        sellChildren.firstOrNull()?.let {
            it.childItemBgRes = getChildItemBackground(source, Gravity.FILL)
        }
        sellChildren.firstOrNull()?.childItemGravity = Gravity.FILL
    } else {
        sellChildren.firstOrNull()?.let {
            it.childItemBgRes = getChildItemBackground(source, Gravity.TOP)
        }
        sellChildren.firstOrNull()?.childItemGravity = Gravity.TOP
        sellChildren.lastOrNull()?.let {
            it.childItemBgRes = getChildItemBackground(source, Gravity.BOTTOM)
        }
        sellChildren.lastOrNull()?.childItemGravity = Gravity.BOTTOM
    }
    // Both side totals are formatted with the first position's quantityPrecision, falling back to
    // 2 for an empty list.
    val totalSize =
        ValueFormatUtils.formatDouble(
            abs(longSumSize),
            childPositionList.firstOrNull()?.quantityPrecision ?: 2,
            ','
        )
    val totalShortSize =
        ValueFormatUtils.formatDouble(
            abs(shortSumSize),
            childPositionList.firstOrNull()?.quantityPrecision ?: 2,
            ','
        )
    val instrument = childPositionList.firstOrNull()?.instrument
    val instrumentName = CosmosUtils.getInstrumentDisplayName(instrument)
    val auxSymbol = instrument?.symbol ?: ""
    // On the trade list, tapping the header opens instrument details. On the instrument screen,
    // the same slot holds a close-positions action for the side named by isBuy. The when has no
    // else arm, so it covers every PortfolioItemSource value.
    val navigationAction = when (portfolioItemSource) {
        PortfolioItemSource.TRADE_LIST -> {
            instrumentDetailsAction(
                availabilityStatus,
                auxSymbol,
                instrumentName,
                instrumentSuffix,
            )
        }

        PortfolioItemSource.INSTRUMENT -> {
            closePositionsAction(
                availabilityStatus,
                instrumentName,
                auxSymbol,
                childPositionList.size,
                source,
                sharedPreferencesManager,
                isBuy
            )
        }
    }
    val isInstrumentDetails = source == OrderSource.INSTRUMENT_DETAILS.value
    // isGroup is true only when the list mixes buys and sells.
    val isGroup = buyChildren.isNotEmpty() && sellChildren.isNotEmpty()
    if (buyChildren.isNotEmpty()) {
        // The id key reads childPositionList[1], so it needs at least two positions. The buy and
        // sell suffixes keep the two headers' ids apart.
        val id = idProvider.getOrCreateId(
            auxSymbol + childPositionList[0].code + childPositionList[1].code + "multiply.child.buy"
        )
        // The buy header shows the bid without its currency text. If that is blank, it falls back
        // to the first position's own current price.
        val bidValue = getQuotePrice(cosmosPriceMapResults, auxSymbol, true)
            .replace(currencyFormatPattern, "")
            .takeUnless { it.isBlank() }
        val currentPrice = bidValue ?: formatCurrentPrice(app, childPositionList.firstOrNull())
        // The expanded check compares against a newly built ToggleExpandedInstrument, so it
        // depends on that type's equality. The same value is used as the toggle action.
        val isExpanded = expandedInstrumentSymbols.contains(ToggleExpandedInstrument(auxSymbol, true))
        // LongDecimal.compose turns the summed double back into the long encoding that
        // formatSignedPriceWithPattern expects.
        val pl = formatSignedPriceWithPattern(
            unscaledPrice = LongDecimal.compose(longSumFpl),
            pipSize = null,
            priceFormatPattern = app.account.currencyFormatPattern,
        )
        // Only a strictly positive sum counts as profit here, whereas the single-position row
        // treats a pl of zero as positive.
        val hasProfit = longSumFpl > 0.0
        val priceChange = formatPriceChange(avgPrice, currentPrice)
        val isExpand = DiffableFieldWrapper(isExpanded, false)
        val action = ToggleExpandedInstrument(auxSymbol, true)
        val isMarketOpened =
            !com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils.isOutOfTradingHours(instrument)
        // The open time is empty when there is no instrument or when formatTime returns null.
        val instrumentTime = instrument?.let {
            it.openTimestamp
            app.formatTime(it.openTimestamp) ?: ""
        } ?: ""
        val iconUrl = instrument?.symbol?.run {
            buildIconUrl(this.symbolToIconFileName())
        } ?: ""
        // The buy header always shows its gap outside instrument details. The sell header below
        // also requires isNeedGap.
        val showGap = !isInstrumentDetails
        val rootViewBgColor = getRootViewBgColor(source)
        // The close action covers the whole childPositionList count and targets the buy side
        // through its last argument.
        val closeAction = closePositionsAction(
            availabilityStatus,
            instrumentName,
            auxSymbol,
            childPositionList.size,
            source,
            sharedPreferencesManager,
            true
        )
        cosmosList.add(
            PositionsInstrumentHeaderItem(
                id,
                title,
                auxSymbol,
                totalSize,
                true,
                pl,
                hasProfit,
                priceChange,
                isExpand,
                portfolioItemSource,
                action,
                navigationAction,
                availabilityStatus,
                isMarketOpened,
                instrumentTime,
                iconUrl,
                showGap,
                closeAction,
                rootViewBgColor,
                source,
                isGroup,
            )
        )
        cosmosList.addAll(buyChildren)
        addPositionChildGap(
            id = idProvider.getOrCreateId("instrument_detail_position_child_gap"),
            source = source,
            cosmosList = cosmosList,
            symbol = auxSymbol,
            isSell = false
        )
    }
    // The sell block mirrors the buy block: it shows the ask price, uses shortSumFpl and
    // totalShortSize, and looks up its expand state with the false flag.
    if (sellChildren.isNotEmpty()) {
        val id = idProvider.getOrCreateId(
            auxSymbol + childPositionList[0].code + childPositionList[1].code + "multiply.child.sell"
        )
        val askValue = getQuotePrice(cosmosPriceMapResults, auxSymbol, false)
            .replace(currencyFormatPattern, "")
            .takeUnless { it.isBlank() }
        val currentPrice = askValue ?: formatCurrentPrice(app, childPositionList.firstOrNull())
        val pl = formatSignedPriceWithPattern(
            unscaledPrice = LongDecimal.compose(shortSumFpl),
            pipSize = null,
            priceFormatPattern = app.account.currencyFormatPattern,
        )
        val hasProfit = shortSumFpl > 0.0
        val priceChange = formatPriceChange(avgPrice, currentPrice)
        val isExpand = DiffableFieldWrapper(
            expandedInstrumentSymbols.contains(ToggleExpandedInstrument(auxSymbol, false)),
            false,
        )
        val action = ToggleExpandedInstrument(auxSymbol, false)
        val isMarketOpened =
            !com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils.isOutOfTradingHours(instrument)
        val instrumentTime = instrument?.let {
            it.openTimestamp
            app.formatTime(it.openTimestamp) ?: ""
        } ?: ""
        val iconUrl = instrument?.symbol?.run {
            buildIconUrl(this.symbolToIconFileName())
        } ?: ""
        // isNeedGap is false when a buy block for the same symbol comes first, so the sell header
        // only gets a top gap when it opens the symbol.
        val showGap = isNeedGap && !isInstrumentDetails
        val rootViewBgColor = getRootViewBgColor(source)
        val closeAction = closePositionsAction(
            availabilityStatus,
            instrumentName,
            auxSymbol,
            childPositionList.size,
            source,
            sharedPreferencesManager,
            false
        )
        cosmosList.add(
            PositionsInstrumentHeaderItem(
                id,
                title,
                auxSymbol,
                totalShortSize,
                false,
                pl,
                hasProfit,
                priceChange,
                isExpand,
                portfolioItemSource,
                action,
                navigationAction,
                availabilityStatus,
                isMarketOpened,
                instrumentTime,
                iconUrl,
                showGap,
                closeAction,
                rootViewBgColor,
                source,
            )
        )
        cosmosList.addAll(sellChildren)
        addPositionChildGap(
            id = idProvider.getOrCreateId("instrument_detail_position_child_gap"),
            source = source,
            cosmosList = cosmosList,
            symbol = auxSymbol,
            isSell = true
        )
    }
}

/**
 * Groups pending orders by symbol and sorts the groups by symbol in natural String order; for
 * example, "AUDUSD" comes before "EURUSD". Each group becomes either a multi-order block or a
 * single-order header. Groups from groupBy are never empty, so one of the two branches always
 * runs.
 */
fun buildOrderPortfolioItems(
    idProvider: IdProvider,
    orderTOList: List<OrderTO>,
    app: CosmosApplication,
    cosmosPriceMapResults: Map<String, PortfolioInstrumentPriceDto>,
    symbolProvider: SymbolProvider,
    expandedInstrumentSymbols: Set<Any>,
    portfolioItemSource: PortfolioItemSource,
    instrumentSuffix: String,
    source: String,
    sharedPreferencesManager: SharedPreferencesManager?
): List<CosmosPortfolioItem> {
    val groupedOrders = orderTOList
        .groupBy { it.instrument.symbol }
        .toSortedMap()
    val cosmosList = ArrayList<CosmosPortfolioItem>()
    for (symbol in groupedOrders.keys) {
        val orders = groupedOrders[symbol] ?: emptyList()
        val availabilityStatus = getAvailabilityStatus(app, symbol, symbolProvider)
        if (orders.size > 1) {
            createOrderGroupItems(
                idProvider,
                app,
                orders,
                availabilityStatus,
                cosmosPriceMapResults,
                expandedInstrumentSymbols,
                cosmosList,
                portfolioItemSource,
                instrumentSuffix,
                source,
                sharedPreferencesManager,
            )
            // continue skips the single-order check after a group has been built.
            continue
        }
        if (orders.size == 1) {
            createSingleOrderItem(
                idProvider,
                orders.first(),
                cosmosList,
                cosmosPriceMapResults,
                app,
                availabilityStatus,
                portfolioItemSource,
                instrumentSuffix,
            )
        }
    }
    return cosmosList
}

/**
 * Builds the only row for a symbol with exactly one pending order. It shows the order's target
 * price, the live price for its side and its size in units. Delete is wired as the close action,
 * alongside edit and open-instrument actions.
 */
private fun createSingleOrderItem(
    idProvider: IdProvider,
    orderTO: OrderTO,
    cosmosList: MutableList<CosmosPortfolioItem>,
    cosmosPriceMapResults: Map<String, PortfolioInstrumentPriceDto>,
    app: CosmosApplication,
    availabilityStatus: AvailabilityStatus,
    portfolioItemSource: PortfolioItemSource,
    instrumentSuffix: String,
) {
    // Only a positive size counts as a buy. A size of zero is treated as a sell.
    val isBuy = orderTO.size > 0
    val name = CosmosUtils.getInstrumentDisplayName(orderTO.instrument)
    val iconUrl = buildIconUrl(orderTO.instrument.symbol.symbolToIconFileName())
    val size = ValueFormatUtils.formatDouble(
        abs(LongDecimal.toDouble(orderTO.size.toLong())) * LongDecimal.toDouble(orderTO.instrument.lotSize),
        orderTO.sizePrecision,
        ','
    )
    val currencyFormatPattern =
        orderTO.instrument.currencyFormatPattern.replace("%priceValue%", "")
    // The current price passes !isBuy to getQuotePrice, so a buy order shows the ask and a sell
    // order shows the bid. A missing quote gives an empty string. Both prices have the
    // instrument's currency text removed.
    cosmosList.add(
        SingleOrderInstrumentHeaderItem(
            id = idProvider.getOrCreateId(orderTO.instrument.symbol + orderTO.orderId),
            instrumentName = name,
            instrumentSymbol = orderTO.instrument.symbol,
            targetPrice = orderTO.instrument.formatPriceWithCurrency(orderTO.price)
                .replace(currencyFormatPattern, ""),
            currentPrice = getQuotePrice(cosmosPriceMapResults, orderTO.instrument.symbol, !isBuy)
                .replace(currencyFormatPattern, ""),
            isBuy = isBuy,
            portfolioItemSource = portfolioItemSource,
            closeAction = orderDeleteAction(availabilityStatus, orderTO),
            editAction = orderEditAction(availabilityStatus, orderTO),
            opeInstrumentAction = instrumentDetailsAction(
                availabilityStatus,
                orderTO.instrument.symbol ?: "",
                name,
                instrumentSuffix,
            ),
            availabilityStatus = availabilityStatus,
            instrumentIconUrl = iconUrl,
            amount = size,
            isStopLossEnabled = orderTO.stopLoss != OrderTO.EMPTY,
            isTakeProfitEnabled = orderTO.takeProfit != OrderTO.EMPTY,
        )
    )
}

/**
 * Builds the only row for one side of a symbol when that side holds exactly one position. Unlike
 * the group header, both the open price and the current price come from the position itself rather
 * than from the quote map. The id key ends in "single".
 */
private fun createSinglePositionItem(
    idProvider: IdProvider,
    title: String,
    position: PositionTO,
    cosmosList: MutableList<CosmosPortfolioItem>,
    isGrossNetPnl: Boolean,
    app: CosmosApplication,
    availabilityStatus: AvailabilityStatus,
    portfolioItemSource: PortfolioItemSource,
    instrumentSuffix: String,
    isNeedGap: Boolean,
    rootViewBgColor: Int,
    source: String,
) {
    // Only a strictly positive quantity is a buy. buildPositionPortfolioItems never passes a zero
    // quantity here.
    val isBuy = LongDecimal.toDouble(position.quantity) > 0.0
    val size = abs(LongDecimal.toDouble(position.quantity)) *
            LongDecimal.toDouble(position.instrument.lotSize)

    // The currency text is removed from both formatted prices so that only numbers remain, as in
    // the group rows.
    val currencyFormatPattern = position.instrument.currencyFormatPattern.replace("%priceValue%", "")
    val formattedPosPrice = ValueFormatUtils.formatCurrency(
        position.price,
        position.instrument.currencyFormatPattern,
        LongDecimal.getPrecision(position.price),
        ValueFormatUtils.separator(app)
    )
        .replace(currencyFormatPattern, "")

    val currentPrice = ValueFormatUtils.formatCurrency(
        position.currentPrice,
        position.instrument.currencyFormatPattern,
        LongDecimal.getPrecision(position.currentPrice),
        ValueFormatUtils.separator(app)
    )
        .replace(currencyFormatPattern, "")

    val soldBought = app.localizationManager.getText(
        if (isBuy) R.string.Kc else R.string.ve
    )

    val tradeSize = ValueFormatUtils.formatDouble(
        abs(size),
        position.quantityPrecision,
        ','
    )

    // isGrossNetPnl selects totalPL, and otherwise fpl is used. The chosen value drives both the
    // text and the sign flag.
    val pl = if (isGrossNetPnl) {
        position.totalPL
    } else {
        position.fpl
    }
    val proceedName =
        CosmosUtils.getInstrumentDisplayName(position.instrument)

    // An open-instrument action exists only on the trade list. On any other source the header has
    // no such action.
    val navigationAction: NavAction? = when (portfolioItemSource) {
        PortfolioItemSource.TRADE_LIST -> instrumentDetailsAction(
            availabilityStatus,
            position.instrument.symbol,
            proceedName,
            instrumentSuffix,
        )
        else -> null
    }
    // pnlPositive uses sign >= 0, so a zero pl is shown as positive. isTrading is the negation of
    // the out-of-trading-hours check.
    cosmosList.add(
        SinglePositionInstrumentHeaderItem(
            id = idProvider.getOrCreateId(position.instrument.symbol + position.code + "single"),
            instrumentName = title,
            instrumentSymbol = position.instrument.symbol,
            netAmount = tradeSize,
            isBuy = isBuy,
            openPrice = formattedPosPrice,
            currentPrice = currentPrice,
            pnlString = formatSignedPriceWithPattern(
                unscaledPrice = pl,
                pipSize = null,
                priceFormatPattern = app.account.currencyFormatPattern,
            ),
            pnlPositive = LongDecimal.sign(pl) >= 0,
            portfolioItemSource = portfolioItemSource,
            closeAction = tradeDeleteAction(availabilityStatus, position),
            editAction = tradeEditAction(availabilityStatus, position),
            openInstrumentAction = navigationAction,
            availabilityStatus = availabilityStatus,
            isTrading = !com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
                .isOutOfTradingHours(position.instrument),
            openTime = position.instrument?.let {
                it.openTimestamp
                app.formatTime(position.instrument.openTimestamp) ?: ""
            } ?: "",
            isStopLossEnabled = position.stopLoss != OrderTO.EMPTY,
            isTakeProfitEnabled = position.takeProfit != OrderTO.EMPTY,
            instrumentIconUrl = buildIconUrl(
                position.instrument.symbol.symbolToIconFileName()
            ),
            showHeader = isNeedGap,
            rootViewBgColor = rootViewBgColor,
            source = source,
        )
    )
}

/**
 * Groups positions by symbol in sorted order. It then splits each group by the sign of quantity
 * and appends a buy block, an optional spacer, and a sell block. Each block is a single item for
 * one position or a group for several. On the instrument-details screen it also wraps each
 * symbol's blocks in an info header, a footer and a gap. Without a symbolProvider every symbol
 * counts as AVAILABLE.
 */
fun buildPositionPortfolioItems(
    idProvider: IdProvider,
    positionTOList: List<PositionTO>,
    app: CosmosApplication,
    isGrossNetPnl: Boolean = app.properties.isGrossNetPnLEnabled(app),
    cosmosPriceMapResults: Map<String, PortfolioInstrumentPriceDto>,
    symbolProvider: SymbolProvider?,
    expandedInstrumentSymbols: Set<Any>,
    portfolioItemSource: PortfolioItemSource = PortfolioItemSource.TRADE_LIST,
    instrumentSuffix: String,
    source: String,
    sharedPreferencesManager: SharedPreferencesManager? = null,
): List<CosmosPortfolioItem> {
    val groupedPositions = positionTOList
        .groupBy { it.instrument.symbol }
        .toSortedMap()
    val cosmosList = ArrayList<CosmosPortfolioItem>()
    groupedPositions.keys.forEachIndexed { _, symbol ->
        val positions = groupedPositions[symbol] ?: emptyList()
        val availabilityStatus =
            symbolProvider?.let { getAvailabilityStatus(app, symbol, it) } ?: AvailabilityStatus.AVAILABLE
        // Both lists are sized to the whole group, because either could receive all of it.
        val buyPositions = ArrayList<PositionTO>(positions.size)
        val sellPositions = ArrayList<PositionTO>(positions.size)
        positions.forEach { position ->
            when {
                // A quantity of exactly zero matches neither branch, so such a position produces
                // no row.
                LongDecimal.toDouble(position.quantity) > 0.0 -> buyPositions.add(position)
                LongDecimal.toDouble(position.quantity) < 0.0 -> sellPositions.add(position)
            }
        }
        // The trade list titles blocks with the instrument's display name. The instrument screen
        // uses the fixed localised string R.string.Vd0.
        val name = when (portfolioItemSource) {
            PortfolioItemSource.TRADE_LIST -> {
                CosmosUtils.getInstrumentDisplayName(
                    positions.firstOrNull()?.instrument
                )
            }

            PortfolioItemSource.INSTRUMENT -> {
                app.localizationManager.getText(R.string.Vd0)
            }
        }
        val isInstrumentDetails = source == OrderSource.INSTRUMENT_DETAILS.value
        // The info header is added once per symbol group, before any of that symbol's blocks.
        if (isInstrumentDetails) {
            cosmosList.add(PositionHeaderInfoItem(
                id = idProvider.getOrCreateId("Trade_header"),
                headDescRes =
                R.string.v8))
        }
        // One buy position gives a single item, and more than one gives a group. An empty side
        // adds nothing.
        if (buyPositions.size == 1) {
            buyPositions.firstOrNull()?.let {
                createSinglePositionItem(
                    idProvider = idProvider,
                    title = name,
                    position = it,
                    cosmosList = cosmosList,
                    isGrossNetPnl = isGrossNetPnl,
                    app = app,
                    availabilityStatus = availabilityStatus,
                    portfolioItemSource = portfolioItemSource,
                    instrumentSuffix = instrumentSuffix,
                    isNeedGap = !isInstrumentDetails,
                    rootViewBgColor = getRootViewBgColor(source),
                    source = source,
                )
            }
        } else if (buyPositions.size > 1) {
            createPositionGroupItem(
                idProvider = idProvider,
                title = name,
                isBuy = true,
                childPositionList = buyPositions,
                isGrossNetPnl = isGrossNetPnl,
                app = app,
                availabilityStatus = availabilityStatus,
                cosmosPriceMapResults = cosmosPriceMapResults,
                expandedInstrumentSymbols = expandedInstrumentSymbols,
                cosmosList = cosmosList,
                portfolioItemSource = portfolioItemSource,
                instrumentSuffix = instrumentSuffix,
                source = source,
                isNeedGap = !isInstrumentDetails,
                sharedPreferencesManager = sharedPreferencesManager
            )
        }
        // The spacer is requested before the sell block, so it lands between buys and sells. It is
        // added only when both sides exist on the instrument-details screen.
        if (sellPositions.size == 1) {
            sellPositions.firstOrNull()?.let {
                addPositionHeaderGap(
                    source = source,
                    buyPositions = buyPositions,
                    sellPositions = sellPositions,
                    idProvider = idProvider,
                    cosmosList = cosmosList,
                    expandedInstrumentSymbols = expandedInstrumentSymbols,
                )
                createSinglePositionItem(
                    idProvider = idProvider,
                    title = name,
                    position = it,
                    cosmosList = cosmosList,
                    isGrossNetPnl = isGrossNetPnl,
                    app = app,
                    availabilityStatus = availabilityStatus,
                    portfolioItemSource = portfolioItemSource,
                    instrumentSuffix = instrumentSuffix,
                    isNeedGap = buyPositions.isEmpty() && !isInstrumentDetails,
                    rootViewBgColor = getRootViewBgColor(source),
                    source = source,
                )
            }
        } else if (sellPositions.size > 1) {
            addPositionHeaderGap(
                source = source,
                buyPositions = buyPositions,
                sellPositions = sellPositions,
                idProvider = idProvider,
                cosmosList = cosmosList,
                expandedInstrumentSymbols = expandedInstrumentSymbols,
            )
            createPositionGroupItem(
                idProvider = idProvider,
                title = name,
                isBuy = false,
                childPositionList = sellPositions,
                isGrossNetPnl = isGrossNetPnl,
                app = app,
                availabilityStatus = availabilityStatus,
                cosmosPriceMapResults = cosmosPriceMapResults,
                expandedInstrumentSymbols = expandedInstrumentSymbols,
                cosmosList = cosmosList,
                portfolioItemSource = portfolioItemSource,
                instrumentSuffix = instrumentSuffix,
                source = source,
                isNeedGap = buyPositions.isEmpty() && !isInstrumentDetails,
                sharedPreferencesManager = sharedPreferencesManager
            )
        }
        // Each symbol on the instrument-details screen is closed with a footer row and a gap of
        // R.dimen.J.
        if (isInstrumentDetails) {
            cosmosList.add(PositionFootInfoItem(
                    id = idProvider.getOrCreateId("Trade_Foot")))
            cosmosList.add(PortfolioGapItem(
                id = idProvider.getOrCreateId("TRADE_GAP"),
                spaceDimenRes = R.dimen.J))
        }
    }
    return cosmosList
}
