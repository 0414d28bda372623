/*
 * Turns closed-position DTOs from the trade history report into paged list rows grouped under date
 * headers, and builds an optional summary header for the whole result. map hands each DTO to the
 * shared date-header grouper, which places rows by closeTime and calls back into this class to
 * build either a compact trade row or a customizable row. The choice depends on the filter options
 * stored through setFilterOptions, so that call must come before map for the chosen layout to
 * apply. Status and position chips come from HistoryDetailsUiMapper, and profit/loss text and
 * colour come from buildColoredPl.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.text.SimpleDateFormat
import java.util.Locale
import ua.ralnorex.cosmos.ui.instruments.buildIconUrl
import ua.ralnorex.cosmos.ui.instruments.symbolToIconFileName
import ua.ralnorex.cosmos.ui.pagedlist.PagedItemsWithDateHeadersMapper
import ua.ralnorex.cosmos.ui.pagedlist.PagedListItemMapper
import ua.ralnorex.cosmos.ui.pagedlist.items.ColoredTextModel
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemCustomModel
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemCustomRow
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemCustomValue
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemModel
import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsUiMapper
import ua.ralnorex.cosmos.ui.portfolio.history.details.formatWithPattern
import ua.ralnorex.cosmos.ui.utils.isNotNullAndNotZero
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportPositionDto
import ua.gartevan.cosmos.utils.applyAppTimeZone

private const val DATE_PATTERN = "dd/MM/yyyy HH:mm"

class HistoryTradeUiMapper(
    private val historyDetailsUiMapper: HistoryDetailsUiMapper,
    private val localizationManager: LocalizationManager,
    private val historyUiMapper: PagedItemsWithDateHeadersMapper,
    private val app: CosmosApplication,
) : PagedListItemMapper<HistoryReportPositionDto> {

    /**
     * Shared formatter for close times in the custom layout; applyAppTimeZone(app) is applied to
     * it before each format, and the locale is fixed to English regardless of the device.
     */
    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH)

    /**
     * Empty means the compact TradeHistoryItemModel layout. Any non-empty list switches every
     * newly mapped row to TradeHistoryItemCustomModel, whose optional rows are then gated by
     * membership in this list.
     */
    private var filterOptions: List<HistoryTradeDisplayDataFilterOption> = emptyList()

    override fun map(
        newItems: List<HistoryReportPositionDto>,
        currentItems: List<PagedListItem>,
        onClick: (id: Any) -> Unit,
    ): List<PagedListItem> = historyUiMapper.groupWithDateHeaders(
        localizationManager = localizationManager,
        newItems = newItems,
        timestamp = { (it as HistoryReportPositionDto).closeTime },
        mapItem = { position, onItemClick ->
            if (filterOptions.isEmpty()) buildTradeItem(position as HistoryReportPositionDto, onItemClick)
            else buildCustomModel(position as HistoryReportPositionDto, onItemClick)
        },
        currentItems = currentItems,
        onClick = onClick,
        isDomainItem = { it is TradeHistoryItemModel || it is TradeHistoryItemCustomModel },
    )

    fun buildHeaderModel(result: TradeHistoryPagedListResult, onDataClick: () -> Unit): HistoryTradeHeaderModel? {
        val model = HistoryTradeHeaderModel(
            resultsText = arrayOf(result.totalCount.toString()),
            profitLoss = buildColoredPl(result.totalPl, result.accountCurrencyPattern),
            onDataClick = onDataClick
        )
        // The model is always built but is dropped when totalCount is 0 or negative, so an empty
        // result shows no header.
        return if (result.totalCount > 0) model else null
    }

    fun setFilterOptions(options: List<HistoryTradeDisplayDataFilterOption>) {
        filterOptions = options
    }

    /**
     * Compact row: the id is the orderId, and the click callback receives the whole DTO rather
     * than the id.
     */
    private fun buildTradeItem(
        dto: HistoryReportPositionDto,
        onClick: (Any) -> Unit,
    ): TradeHistoryItemModel = TradeHistoryItemModel(
        id = dto.orderId,
        name = dto.instrumentDisplayName,
        statusModel = historyDetailsUiMapper.buildTradeStatusModel(dto.closingOrderType),
        amountChip = historyDetailsUiMapper.buildPositionChip(dto),
        ratesText = buildRateText(dto),
        profitLoss = buildPlText(dto),
        instrumentIconUrl = buildIconUrl(dto.instrumentSymbol.symbolToIconFileName()),
        onClick = { onClick(dto) },
    )

    private fun buildCustomModel(
        dto: HistoryReportPositionDto,
        onClick: (Any) -> Unit,
    ): TradeHistoryItemCustomModel = TradeHistoryItemCustomModel(
        id = dto.orderId,
        name = dto.instrumentDisplayName,
        statusModel = historyDetailsUiMapper.buildTradeStatusModel(dto.closingOrderType),
        items = buildCustomRows(dto, filterOptions).filterNotNull(),
        instrumentIconUrl = buildIconUrl(dto.instrumentSymbol.symbolToIconFileName()),
        onClick = { onClick(dto) },
    )

    /**
     * Side, rate and P/L rows are always present. The time row needs the TIME option, and the
     * stop-loss and take-profit rows need both their option and a non-zero level. Absent rows are
     * nulls here, and filterNotNull in buildCustomModel drops them while keeping this order.
     */
    private fun buildCustomRows(
        dto: HistoryReportPositionDto,
        options: List<HistoryTradeDisplayDataFilterOption>,
    ): List<TradeHistoryItemCustomRow?> = listOf(
        buildSideRow(dto),
        buildLabelRow(R.string.Hz, buildRateText(dto)),
        buildPlRow(dto),
        buildLabelRow(R.string.td0, dateFormat.applyAppTimeZone(app).format(dto.closeTime))
            .takeIf { options.contains(HistoryTradeDisplayDataFilterOption.TIME) },
        buildStopLossRow(dto, options),
        buildTakeProfitRow(dto, options),
    )

    private fun buildSideRow(dto: HistoryReportPositionDto): TradeHistoryItemCustomRow =
        TradeHistoryItemCustomRow(
            label = localizationManager.getText(R.string.WF),
            value = TradeHistoryItemCustomValue.Chip(historyDetailsUiMapper.buildPositionChip(dto)),
        )

    private fun buildLabelRow(labelResId: Int, text: String): TradeHistoryItemCustomRow =
        TradeHistoryItemCustomRow(
            label = localizationManager.getText(labelResId),
            value = TradeHistoryItemCustomValue.Regular(ColoredTextModel(text, R.attr.K0))
        )

    private fun buildPlRow(dto: HistoryReportPositionDto): TradeHistoryItemCustomRow =
        TradeHistoryItemCustomRow(
            label = localizationManager.getText(R.string.Dc0),
            value = TradeHistoryItemCustomValue.Regular(buildPlText(dto))
        )

    private fun buildStopLossRow(
        dto: HistoryReportPositionDto,
        options: List<HistoryTradeDisplayDataFilterOption>,
    ): TradeHistoryItemCustomRow? {
        // A null or zero stop loss counts as unset, so no row is shown even when STOP_LOSS is
        // selected.
        val stopLoss = dto.stopLoss.takeIf { it.isNotNullAndNotZero() } ?: return null
        val row = buildLabelRow(
            labelResId = R.string.JR,
            text = formatWithPattern(stopLoss, dto.instrumentCurrencyPattern)
        )
        return if (HistoryTradeDisplayDataFilterOption.STOP_LOSS in options) row else null
    }

    private fun buildTakeProfitRow(
        dto: HistoryReportPositionDto,
        options: List<HistoryTradeDisplayDataFilterOption>,
    ): TradeHistoryItemCustomRow? {
        // Same rule as stop loss: a null or zero take profit yields no row whatever the options.
        val takeProfit = dto.takeProfit.takeIf { it.isNotNullAndNotZero() } ?: return null
        val row = buildLabelRow(
            labelResId = R.string.PR,
            text = formatWithPattern(takeProfit, dto.instrumentCurrencyPattern)
        )
        return if (HistoryTradeDisplayDataFilterOption.TAKE_PROFIT in options) row else null
    }

    /**
     * Per-row P/L uses the account pattern from app.account, while the header uses the pattern
     * returned in the response.
     */
    private fun buildPlText(dto: HistoryReportPositionDto) =
        buildColoredPl(dto.rawPl, app.account.currencyFormatPattern)

    // Removes the currency part of the pattern from both formatted rates
    private fun buildRateText(dto: HistoryReportPositionDto): String {
        // Example: with pattern "%priceValue% USD" and rates formatted as "1.1000 USD" and "1.1050
        // USD", stripping " USD" leaves "1.1000 > 1.1050". Every occurrence of the remainder is
        // removed, and a pattern with no placeholder is stripped whole.
        val patternWithoutPriceValue = dto.instrumentCurrencyPattern.replace("%priceValue%", "")
        val openingRate = formatWithPattern(dto.openingRate, dto.instrumentCurrencyPattern)
            .replace(patternWithoutPriceValue, "")
        val closingRate = formatWithPattern(dto.closingRate, dto.instrumentCurrencyPattern)
            .replace(patternWithoutPriceValue, "")
        return "$openingRate > $closingRate"
    }
}
