package ua.ralnorex.cosmos.ui.portfolio.history.order.presentation

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel
import ua.ralnorex.cosmos.ui.instruments.buildIconUrl
import ua.ralnorex.cosmos.ui.instruments.symbolToIconFileName
import ua.ralnorex.cosmos.ui.pagedlist.PagedItemsWithDateHeadersMapper
import ua.ralnorex.cosmos.ui.pagedlist.PagedListItemMapper
import ua.ralnorex.cosmos.ui.pagedlist.items.OrderHistoryItemModel
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiMapper
import ua.ralnorex.cosmos.ui.portfolio.history.details.formatWithPattern
import ua.ralnorex.cosmos.ui.portfolio.history.details.shownPrice
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderModel
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.OrderStatus

/**
 * Same texts as the status filter of the order history.
 */
@StringRes
fun OrderStatus.getStatusTextResId(): Int = when (this) {
    OrderStatus.CANCELED -> R.string.history_order_status_canceled
    OrderStatus.REJECTED -> R.string.history_order_status_rejected
    OrderStatus.COMPLETED -> R.string.history_order_status_completed
}

/**
 * An executed order takes the market colour and a rejected one the liquidation colour, as the
 * closing types of the trade history do; a cancelled order keeps the default.
 */
@AttrRes
fun OrderStatus.getStatusColorAttr(): Int = when (this) {
    OrderStatus.COMPLETED -> R.attr.historyStatusMarketColor
    OrderStatus.REJECTED -> R.attr.historyStatusLiquidationColor
    OrderStatus.CANCELED -> R.attr.historyStatusDefaultColor
}

/**
 * Groups history orders under date headers by creation time, one row per order.
 */
class HistoryOrderUIMapper(
    private val historyDetailsUiMapper: HistoryDetailsUiMapper,
    private val localizationManager: LocalizationManager,
    private val historyUiMapper: PagedItemsWithDateHeadersMapper,
) : PagedListItemMapper<HistoryOrderModel> {

    override fun map(
        newItems: List<HistoryOrderModel>,
        currentItems: List<PagedListItem>,
        onClick: (id: Any) -> Unit,
    ): List<PagedListItem> = historyUiMapper.groupWithDateHeaders(
        localizationManager = localizationManager,
        newItems = newItems,
        timestamp = { (it as HistoryOrderModel).createdTime },
        mapItem = { order, onItemClick -> buildOrderItem(order as HistoryOrderModel, onItemClick) },
        currentItems = currentItems,
        onClick = onClick,
        isDomainItem = { it is OrderHistoryItemModel },
    )

    /**
     * The price is the executed one (the requested one for an order that never executed); the tag
     * tells the order type.
     */
    private fun buildOrderItem(order: HistoryOrderModel, onClick: (Any) -> Unit): OrderHistoryItemModel =
        OrderHistoryItemModel(
            id = order.orderId,
            name = order.displayName,
            amountChip = historyDetailsUiMapper.buildAmountChip(HistoryDetailsModel.Order(order)),
            price = formatWithPattern(order.shownPrice(), order.instrumentCurrencyPattern),
            statusModel = historyDetailsUiMapper.buildOrderStatusModel(order.status),
            tags = listOf(order.effectiveOrderType.name),
            instrumentIconUrl = buildIconUrl(order.symbol.symbolToIconFileName()),
            onClick = { onClick(order) },
        )
}
