/*
 * Turns an order or trade history entry into what the details screen shows: an amount chip, a
 * status label and the detail rows. createUiModel is the entry point. It builds the chip and
 * status here and hands the rows, with the copy and tooltip callbacks, to the injected list items
 * mapper. Side, amount and direction label come from the top-level helpers, and all display text
 * is resolved through LocalizationManager. buildPositionChip produces the same chip shape from a
 * position DTO.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.details

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.pagedlist.items.ChipModel
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryStatusModel
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.OrderStatus
import ua.ralnorex.cosmos.ui.portfolio.history.order.presentation.getStatusColorAttr
import ua.ralnorex.cosmos.ui.portfolio.history.order.presentation.getStatusTextResId
import ua.ralnorex.cosmos.ui.portfolio.history.trade.base.HistoryTradeClosingOrderType
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportPositionDto

/** Маппит [HistoryDetailsModel] → [HistoryDetailsUiModel] (chip суммы, статус, список элементов). */
class HistoryDetailsUiMapper(
    private val localization: LocalizationManager,
    private val listItemsMapper: HistoryDetailsUiListItemsMapper,
) {

    /**
     * The two callbacks only reach the row mapper; the chip and status model do not use them.
     */
    fun createUiModel(
        item: HistoryDetailsModel,
        onCopyClick: (String) -> Unit,
        onTooltipClick: (Int) -> Unit,
    ): HistoryDetailsUiModel =
        HistoryDetailsUiModel(
            amountChip = buildAmountChip(item),
            statusModel = buildStatusModel(item),
            items = listItemsMapper.mapItems(item, onCopyClick, onTooltipClick),
        )

    /**
     * Orders are labelled by their OrderStatus, trades by the type of order that closed them.
     */
    private fun buildStatusModel(item: HistoryDetailsModel): HistoryStatusModel =
        when (item) {
            is HistoryDetailsModel.Order -> buildOrderStatusModel(item.item.status)
            is HistoryDetailsModel.Trade ->
                buildTradeStatusModel(item.item.closingOrderType)
        }

    /**
     * The quantity is shown without its sign, so amounts of -2.0 and 2.0 render the same text; buy
     * or sell is told by the side alone.
     */
    fun buildAmountChip(item: HistoryDetailsModel): ChipModel {
        val side = tradeSideOf(item)
        return ChipModel(
            directionTextResId = directionTextResId(item),
            tradeSide = side,
            amount = " ${formatQuantity(amountOf(item))}",
            amountDirect = localization.getText(directionTextResId(item)).uppercase(),
            formattedQuantity = formatQuantity(amountOf(item)),
            tradeColorResId = when (tradeSideOf(item)) {
                // Neither when has an else branch, so a new TradeSide value will not compile until
                // both maps here and in buildPositionChip are extended.
                TradeSide.BUY -> R.color.trade_buy
                TradeSide.SELL -> R.color.trade_sell
            },
            backgroundResId = when (tradeSideOf(item)) {
                TradeSide.BUY -> R.drawable.bg_chip_buy
                TradeSide.SELL -> R.drawable.bg_chip_sell
            },
        )
    }

    /**
     * Keeps both the resolved text and its resource id; tooltip is always null here.
     */
    fun buildOrderStatusModel(status: OrderStatus): HistoryStatusModel =
        HistoryStatusModel(
            colorAttrRes = status.getStatusColorAttr(),
            tooltip = null,
            text = localization.getText(status.getStatusTextResId()),
            textResId = status.getStatusTextResId(),
        )

    /**
     * The color is a theme attribute rather than a color resource, picked by tintColor.
     */
    fun buildTradeStatusModel(
        closingOrderType: HistoryTradeClosingOrderType,
    ): HistoryStatusModel =
        HistoryStatusModel(
            colorAttrRes = closingOrderType.tintColor(),
            tooltip = null,
            text = localization.getText(closingOrderType.stringResId),
            textResId = closingOrderType.stringResId,
        )

    /**
     * Same chip as buildAmountChip, but the side and amount are read straight from the DTO.
     */
    fun buildPositionChip(item: HistoryReportPositionDto): ChipModel =
        ChipModel(
            directionTextResId = item.tradeSide.tradeDirectionResId(),
            tradeSide = item.tradeSide,
            amount = " ${formatQuantity(item.amount)}",
            amountDirect = localization.getText(item.tradeSide.tradeDirectionResId()).uppercase(),
            formattedQuantity = formatQuantity(item.amount),
            tradeColorResId = when (item.tradeSide) {
                TradeSide.BUY -> R.color.trade_buy
                TradeSide.SELL -> R.color.trade_sell
            },
            backgroundResId = when (item.tradeSide) {
                TradeSide.BUY -> R.drawable.bg_chip_buy
                TradeSide.SELL -> R.drawable.bg_chip_sell
            },
        )
}
