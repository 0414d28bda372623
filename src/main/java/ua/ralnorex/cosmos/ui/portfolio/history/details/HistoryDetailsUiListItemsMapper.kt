package ua.ralnorex.cosmos.ui.portfolio.history.details

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.text.SimpleDateFormat
import java.util.Locale
import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel
import ua.ralnorex.cosmos.ui.pagedlist.items.ColoredTextModel
import ua.ralnorex.cosmos.ui.portfolio.getSignificantDecimalCount
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderModel
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.OrderStatus
import ua.ralnorex.cosmos.ui.portfolio.history.trade.buildColoredPl
import ua.ralnorex.cosmos.ui.utils.isNotNullAndNotZero
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportPositionDto
import ua.gartevan.cosmos.utils.applyAppTimeZone
import ua.gartevan.cosmos.utils.getThemeColor

private const val DATE_PATTERN = "dd/MM/yyyy HH:mm"

/**
 * Formats a price with the instrument's currency pattern, keeping the significant decimals of the
 * value. A pattern without "%priceValue%" gives the bare number.
 */
fun formatWithPattern(value: Double, currencyPattern: String): String {
    val number = ValueFormatUtils.formatDouble(value, getSignificantDecimalCount(value), ',')
    return if (currencyPattern.contains("%priceValue%")) {
        currencyPattern.replace("%priceValue%", number)
    } else {
        number
    }
}

/** An executed order's price is the executed one; an order that never executed has none, so it shows the price it asked for. */
fun HistoryOrderModel.shownPrice(): Double = if (status == OrderStatus.COMPLETED) executedPrice else requestedPrice

/**
 * The explanation shown for a row's info icon, keyed by the row title. None of the rows built by
 * [HistoryDetailsUiListItemsMapper] carries an info icon, so every title gives null.
 */
internal fun Int.toTooltipValue(): Int? = null

/**
 * Builds the rows of the history details screen: a header with the main value, then one line per
 * field of the trade or order. The id line copies its value on click.
 */
class HistoryDetailsUiListItemsMapper(
    private val localizationManager: LocalizationManager,
    private val app: CosmosApplication,
) {

    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH)

    fun mapItems(
        item: HistoryDetailsModel,
        onCopyClick: (String) -> Unit,
        onTooltipClick: (Int) -> Unit,
    ): List<HistoryDetailsRowModel> = when (item) {
        is HistoryDetailsModel.Trade -> mapTrade(item.item, onCopyClick)
        is HistoryDetailsModel.Order -> mapOrder(item.item, onCopyClick)
    }

    /**
     * The header shows the P/L in the account currency; stop loss and take profit lines appear only
     * when they were set.
     */
    private fun mapTrade(
        dto: HistoryReportPositionDto,
        onCopyClick: (String) -> Unit,
    ): List<HistoryDetailsRowModel> {
        val pl = buildColoredPl(dto.rawPl, app.account.currencyFormatPattern)
        return listOfNotNull(
            HistoryDetailsRowModel.Header(
                value = pl.text,
                valueColor = app.getThemeColor(pl.colorAttrResId),
                icon = null,
                description = localizationManager.getText(R.string.Dc0),
            ),
            line(R.string.WF, localizationManager.getText(directionTextResId(HistoryDetailsModel.Trade(dto)))),
            line(
                R.string.Hz,
                "${formatWithPattern(dto.openingRate, dto.instrumentCurrencyPattern)} > " +
                    formatWithPattern(dto.closingRate, dto.instrumentCurrencyPattern)
            ),
            dto.stopLoss.takeIf { it.isNotNullAndNotZero() }?.let {
                line(R.string.JR, formatWithPattern(it, dto.instrumentCurrencyPattern))
            },
            dto.takeProfit.takeIf { it.isNotNullAndNotZero() }?.let {
                line(R.string.PR, formatWithPattern(it, dto.instrumentCurrencyPattern))
            },
            line(R.string.td0, dateFormat.applyAppTimeZone(app).format(dto.closeTime)),
            copyLine(dto.positionCode, onCopyClick),
        )
    }

    /**
     * The header shows the executed price (the requested one for an order that never executed); the
     * requested price line appears only when it differs.
     */
    private fun mapOrder(
        order: HistoryOrderModel,
        onCopyClick: (String) -> Unit,
    ): List<HistoryDetailsRowModel> = listOfNotNull(
        HistoryDetailsRowModel.Header(
            value = formatWithPattern(order.shownPrice(), order.instrumentCurrencyPattern),
            valueColor = app.getThemeColor(R.attr.K0),
            icon = null,
            description = localizationManager.getText(R.string.Hz),
        ),
        line(R.string.WF, localizationManager.getText(orderSideStringRes(order))),
        order.requestedPrice.takeIf { it != order.shownPrice() }?.let {
            line(R.string.Hz, formatWithPattern(it, order.instrumentCurrencyPattern))
        },
        line(R.string.td0, dateFormat.applyAppTimeZone(app).format(order.createdTime)),
        copyLine(order.orderId.toString(), onCopyClick),
    )

    private fun line(titleRes: Int, text: String) = HistoryDetailsRowModel.SingleLine(
        title = localizationManager.getText(titleRes),
        value = ColoredTextModel(text, R.attr.K0),
    )

    private fun copyLine(id: String, onCopyClick: (String) -> Unit) = HistoryDetailsRowModel.SingleLine(
        title = localizationManager.getText(R.string.history_details_id),
        value = ColoredTextModel(id, R.attr.K0),
        isDividerVisible = false,
        onIconClick = { onCopyClick(id) },
    )
}
