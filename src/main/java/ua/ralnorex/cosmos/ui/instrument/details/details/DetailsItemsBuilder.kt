/*
 * Turns instrument, quote, account and order editor data into the list items of the instrument
 * details screen and the order creation preview. Most values are not formatted here: each is
 * wrapped in a LazyString or LazyInt together with a transformation from InstrumentTransformations
 * or OrderTransformations. Every item's id goes through idFor, so the IdProvider decides the
 * numbers. Keys that include a symbol, tier level or position give one id per such value. Trade,
 * advanced order and closed market actions come from InstrumentDetailsActionsTransformer, using
 * the application the builder was constructed with.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details

import android.text.SpannableString
import android.text.Spanned
import android.view.View

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.api.swap.SwapRateTO
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.core.background.Square
import ua.ralnorex.cosmos.core.type.LazyInt
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.TradeAmountValues
import ua.ralnorex.cosmos.ui.instrument.details.details.order.RelatedProductUiModel
import ua.ralnorex.cosmos.ui.instrument.details.details.type.AskBid
import ua.ralnorex.cosmos.ui.instrument.details.details.type.DailyPrice
import ua.ralnorex.cosmos.ui.instrument.details.details.type.InstrumentPriceDto
import ua.ralnorex.cosmos.ui.instrument.details.details.type.MinOrderAmountDto
import ua.ralnorex.cosmos.ui.instrument.details.details.type.OpenClose
import ua.ralnorex.cosmos.ui.instrument.details.items.ButtonItem
import ua.ralnorex.cosmos.ui.instrument.details.items.ClosedMarketItem
import ua.ralnorex.cosmos.ui.instrument.details.items.DailyPriceInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GroupTextPairInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightFeeInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightTierHeadInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightTierItemInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.QuantityItem
import ua.ralnorex.cosmos.ui.instrument.details.items.RelatedProductItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TextInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TextPairInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TieredMarginItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TieredMarginTitle
import ua.ralnorex.cosmos.ui.instrument.details.items.TradeButtonsItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TrendsChartInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentDetailsActionsTransformer
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instruments.formatRatePercent
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeCouponItem
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.utils.getLocalizedText
import ua.gartevan.cosmos.data.dto.TieredMarginResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository

/**
 * Builds the list items of the instrument details screen (trade conditions, statistics, trends,
 * asset info) and of the order creation preview. Item ids come from fixed description keys, so
 * rebuilding an item gives it the same id each time.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class DetailsItemsBuilder(
    private val idProvider: IdProvider,
    private val instrumentTransformations: InstrumentTransformations,
    private val orderTransformations: OrderTransformations,
    private val app: CosmosApplication
) {

    /**
     * Two items built with the same key get the same id. Here that happens only for
     * tradeButtonsItem and emptyTradeButtons, which share "trade_buttons_item" so either one can
     * stand in for the other in the list.
     */
    private fun idFor(description: String): Int = idProvider.getOrCreateId(description)

    /**
     * Pairs an amount with the order currency transformation. All account-currency rows of the
     * order preview use it: value, margin requirement, available margin, free margin and purchased
     * securities value.
     */
    private fun currencyText(value: Long) = LazyString(value, orderTransformations.currencyTransformation)

    // Trade conditions

    fun leverageItem(instrument: InstrumentTO) = TextPairInfoItem(
        id = idFor("leverage_item"),
        title = R.string.details_leverage,
        value = LazyString(instrument.marginRate, instrumentTransformations.leverageTransformation)
    )

    /**
     * Null when there is no response or it has no tiers, so the caller adds nothing.
     */
    fun tieredMarginItems(tieredMargin: TieredMarginResponse?): List<CosmosInfoItem>? {
        // A null response, null tiers and an empty tier list all return null here. None of them
        // returns an empty list, so the caller can tell "no tiers" apart from a list it should
        // add.
        val tiers = tieredMargin?.tiers?.takeIf { it.isNotEmpty() } ?: return null
        // The title goes first, so a non-null result always holds the title plus one row per tier,
        // in the response's order.
        val items = mutableListOf<CosmosInfoItem>(TieredMarginTitle(idFor("tiered_margin_title")))
        // Each tier's id comes from its level, so two tiers with the same level share an id. The
        // position size drops trailing zeros and avoids exponent notation. For example, 1000.0
        // becomes "1000" rather than "1E+3", and 2.50 becomes "2.5".
        tiers.forEach { tier ->
            items.add(
                TieredMarginItem(
                    id = idFor("tiered_margin_${tier.level}"),
                    tier = tier.level,
                    positionSize = tier.quantity.toBigDecimal().stripTrailingZeros().toPlainString(),
                    margin = tier.margin
                )
            )
        }
        // The list is mutable only while it is being filled; it is returned as
        // List<CosmosInfoItem>.
        return items
    }

    /**
     * The open and close timestamps are combined into one OpenClose, so a single transformation
     * formats the pair into one value.
     */
    fun tradingHoursItem(instrument: InstrumentTO) = TextPairInfoItem(
        id = idFor("trading_hours_item"),
        title = R.string.details_trading_hours,
        value = LazyString(
            OpenClose(instrument.openTimestamp, instrument.closeTimestamp),
            instrumentTransformations.openCloseTransformation
        )
    )

    /**
     * The raw trading status is passed straight to tradingStatusTransformation, which produces the
     * row's text.
     */
    fun tradingStatusItem(instrument: InstrumentTO) = TextPairInfoItem(
        id = idFor("trading_status_item"),
        title = R.string.details_trading_status,
        value = LazyString(instrument.tradingStatus, instrumentTransformations.tradingStatusTransformation)
    )

    /**
     * The isAvailableOutOfTradingHours flag is displayed through booleanTransformation. The same
     * flag decides whether closedMarketItem gets an action.
     */
    fun outOfTradingHoursItem(instrument: InstrumentTO) = TextPairInfoItem(
        id = idFor("out_of_trading_hours_item"),
        title = R.string.details_out_of_trading_hours,
        value = LazyString(instrument.isAvailableOutOfTradingHours, instrumentTransformations.booleanTransformation)
    )

    /**
     * Takes a ready-made MinOrderAmountDto. quantityItem builds the same kind of dto from the
     * editor's validation details for its hint, but formats it with minOrderAmountTransformation
     * instead.
     */
    fun minOrderSizeItem(minOrderAmount: MinOrderAmountDto) = TextPairInfoItem(
        id = idFor("min_order_size_item"),
        title = R.string.details_min_order_size,
        value = LazyString(minOrderAmount, instrumentTransformations.minAmountTransformation)
    )

    /**
     * A null currency code shows as an empty value. This is the only trade condition row with no
     * transformation.
     */
    fun currencyItem(instrument: InstrumentTO) = TextPairInfoItem(
        id = idFor("currency_item"),
        title = R.string.details_currency,
        value = LazyString(instrument.currencyCode.orEmpty())
    )

    /**
     * The rollover date goes through the general instrumentValueTransformation rather than a
     * date-specific one.
     */
    fun rolloverDateItem(instrument: InstrumentTO) = TextPairInfoItem(
        id = idFor("rollover_date_item"),
        title = R.string.details_rollover_date,
        value = LazyString(instrument.rolloverDate, instrumentTransformations.instrumentValueTransformation)
    )

    /**
     * Ask and bid are converted to Long and passed together as an AskBid, so the spread
     * transformation sees both sides. Left-to-right direction keeps the number in order in
     * right-to-left layouts.
     */
    fun spreadItem(quote: QuoteTO) = TextPairInfoItem(
        id = idFor("spread_item"),
        title = R.string.details_spread,
        value = LazyString(AskBid(quote.ask.toLong(), quote.bid.toLong()), instrumentTransformations.spreadTransformation),
        valueTextDirection = View.TEXT_DIRECTION_LTR
    )

    /**
     * This is the only trade condition row that sets showDivider to false. Its value is the
     * instrument type, shown through instrumentTypeTransformation.
     */
    fun accountTypeItem(quote: QuoteTO) = TextPairInfoItem(
        id = idFor("account_type_item"),
        title = R.string.details_account_type,
        value = LazyString(quote.instrument.instrumentType, instrumentTransformations.instrumentTypeTransformation),
        showDivider = false
    )

    /**
     * The buy and sell overnight rates share one transformation. The overnight time uses a
     * separate one.
     */
    fun overnightFeeItem(quote: QuoteTO) = OvernightFeeInfoItem(
        id = idFor("overnight_fee_item"),
        longValue = LazyString(quote.overnightBuyRate, instrumentTransformations.overnightRateTransformation),
        shortValue = LazyString(quote.overnightSellRate, instrumentTransformations.overnightRateTransformation),
        timeValue = LazyString(quote.overnightTime, instrumentTransformations.overnightFeeTransformation)
    )

    /**
     * The key includes the instrument symbol, so tier heads of different instruments get different
     * ids.
     */
    fun overnightTierHead(quote: QuoteTO) = OvernightTierHeadInfoItem(
        id = idFor("overnight_tier_head_${quote.instrument.symbol}"),
        titleRes = R.string.details_overnight_tier_title,
        descRes = R.string.details_overnight_tier_description
    )

    /**
     * A tier with to == 0 is open-ended: it covers from onward.
     */
    fun overnightTierItem(
        app: CosmosApplication,
        position: Int,
        from: Int,
        to: Int,
        quote: QuoteTO,
        rate: SwapRateTO
    ) = OvernightTierItemInfoItem(
        id = idFor("overnight_tier_${quote.instrument.symbol}_$position"),
        levelText = position.toString(),
        holdingDaysText = holdingDaysText(app, from, to),
        longValue = formatRatePercent(rate.buy),
        shortValue = formatRatePercent(rate.sell),
        itemBackground = Square(R.attr.w)
    )

    /**
     * A range no tier covers. With quoteRates the quote's own overnight rates apply to it,
     * otherwise the neighbouring tier's rate does.
     */
    fun overnightTierGapItem(
        app: CosmosApplication,
        position: Int,
        from: Int,
        to: Int,
        quote: QuoteTO,
        rate: SwapRateTO,
        quoteRates: Boolean
    ) = OvernightTierItemInfoItem(
        id = idFor("overnight_tier_${quote.instrument.symbol}_$position"),
        levelText = position.toString(),
        holdingDaysText = holdingDaysText(app, from, to),
        longValue = formatRatePercent(if (quoteRates) quote.overnightBuyRate else rate.buy),
        shortValue = formatRatePercent(if (quoteRates) quote.overnightSellRate else rate.sell),
        itemBackground = Square(R.attr.w)
    )

    /**
     * A to of 0 selects the localized open-ended text with from as its argument; any other to
     * gives a plain range. For example, from 1 and to 7 give "1 - 7", while from 30 and to 0 give
     * the localized text filled with "30". It uses the app passed in, not the builder's field.
     */
    private fun holdingDaysText(app: CosmosApplication, from: Int, to: Int): String =
        if (to == 0) app.localizationManager.getText(R.string.details_overnight_tier_days_from, from.toString())
        else "$from - $to"

    // Statistics

    fun statisticsGridItems(quote: QuoteTO, dailyPrice: DailyPrice): List<CosmosInfoItem> = listOf(
        gridItem("statistics_open", R.string.details_open_price, quote.instrument.openPrice),
        gridItem("statistics_close", R.string.details_close_price, quote.instrument.closePrice),
        gridItem("statistics_high", R.string.details_daily_high, dailyPrice.dailyHighPrice),
        gridItem("statistics_low", R.string.details_daily_low, dailyPrice.dailyLowPrice)
    )

    /**
     * Shared by the four statistics cells. Each price is an Int formatted by decimalTransformation
     * and shown left to right, so signs and digits keep their order.
     */
    private fun gridItem(description: String, descRes: Int, price: Int) = GroupTextPairInfoItem(
        id = idFor(description),
        descRes = descRes,
        value = LazyString(price, instrumentTransformations.decimalTransformation),
        valueTextDirection = View.TEXT_DIRECTION_LTR
    )

    /**
     * Only this row and statisticsChangePercent set enbaleValueRedGreen; the other statistics rows
     * leave it unset.
     */
    fun statisticsPriceChange(quote: QuoteTO) = TextPairInfoItem(
        id = idFor("statistics_price_change"),
        title = R.string.details_price_change,
        value = LazyString(quote.netChange, instrumentTransformations.decimalTransformation),
        valueTextDirection = View.TEXT_DIRECTION_LTR,
        enbaleValueRedGreen = true
    )

    /**
     * Uses the percent-change transformation rather than decimalTransformation, so its formatting
     * can differ from the absolute price change above.
     */
    fun statisticsChangePercent(quote: QuoteTO) = TextPairInfoItem(
        id = idFor("statistics_change_percent"),
        title = R.string.details_change_percent,
        value = LazyString(quote.percentChange, instrumentTransformations.pricePercentChangeTransformation),
        valueTextDirection = View.TEXT_DIRECTION_LTR,
        enbaleValueRedGreen = true
    )

    /**
     * The same DailyPrice feeds both the change text and the progress Int, each through its own
     * transformation. No hint is set.
     */
    fun dailyPriceChangeItem(dailyPrice: DailyPrice) = DailyPriceInfoItem(
        id = idFor("statistics_daily_price"),
        descRes = R.string.daily_price_title,
        hintDescRes = null,
        dailyPriceChangeValue = LazyString(dailyPrice, instrumentTransformations.dailyPriceChangeTransformation),
        priceChangeProgressValue = LazyInt(dailyPrice, instrumentTransformations.dailyPricePositionTransformation)
    )

    // Trends

    fun trendsChartItem(quote: QuoteTO) = TrendsChartInfoItem(
        id = idFor("trends_chart"),
        soldDescRes = R.string.details_trends_sold,
        boughtDescRes = R.string.details_trends_bought,
        soldValue = LazyString(quote.instrument.sellRate, instrumentTransformations.rateTransformation),
        boughtValue = LazyString(quote.instrument.buyRate, instrumentTransformations.rateTransformation),
        progressValue = LazyInt(quote.instrument.buyRate, instrumentTransformations.intTransformation)
    )

    // Asset info

    fun assetInfoItem(text: Spanned, maxLength: Int) = TextInfoItem(
        id = idFor("asset_info"),
        text = text,
        maxLength = maxLength
    )

    // Order creation preview

    /**
     * The entry's value is the order's purchased securities value in the account currency.
     */
    fun purchasedSecuritiesValue(editorResponse: OrderEditorResponse, account: AccountTO) =
        currencyText(editorResponse.validationDetails.validationResult.valueOfPurchasedSecuritiesInAccQty)

    /**
     * The background defaults to RoundBottom. Passing roundedBackground = false switches it to
     * Square with the same attribute.
     */
    fun valueItem(
        value: Long,
        showDivider: Boolean = true,
        roundedBackground: Boolean = true,
        showToolTip: Boolean = false
    ) = TextPairInfoItem(
        id = idFor("value_item"),
        title = R.string.details_value,
        value = currencyText(value),
        showToolTip = showToolTip,
        showDivider = showDivider,
        background = if (roundedBackground) RoundBottom(R.attr.w) else Square(R.attr.w)
    )

    /**
     * Here roundedBackground defaults to false, the opposite of valueItem, so by default the row
     * is Square. The value is the required margin in account currency from the editor's validation
     * result.
     */
    fun marginReqResponseItem(
        editorResponse: OrderEditorResponse,
        account: AccountTO,
        showDivider: Boolean = true,
        roundedBackground: Boolean = false
    ) = TextPairInfoItem(
        id = idFor("margin_req_item"),
        title = R.string.details_margin_requirement,
        value = currencyText(editorResponse.validationDetails.validationResult.requiredMarginInAccQty),
        showDivider = showDivider,
        background = if (roundedBackground) RoundBottom(R.attr.w) else Square(R.attr.w)
    )

    /**
     * The boolean parameters are ordered roundedBackground, showDivider, showToolTip, which
     * differs from valueItem's order. Positional calls must follow each signature.
     */
    fun availableMarginItem(
        freeMargin: Long,
        roundedBackground: Boolean = true,
        showDivider: Boolean = true,
        showToolTip: Boolean = false
    ) = TextPairInfoItem(
        id = idFor("available_margin_item"),
        title = R.string.details_available_margin,
        value = currencyText(freeMargin),
        showToolTip = showToolTip,
        showDivider = showDivider,
        background = if (roundedBackground) RoundBottom(R.attr.w) else Square(R.attr.w)
    )

    /**
     * Delegates with defaults, so the row shows a divider on a Square background.
     */
    fun marginRequirementItem(editorResponse: OrderEditorResponse, account: AccountTO) =
        marginReqResponseItem(editorResponse, account)

    /**
     * Shows the same required margin as marginReqResponseItem but uses its own key, so the two
     * rows can sit in one list. The tooltip text is localized at build time, so the item keeps the
     * text of the language active then.
     */
    fun marginRequirementTooltipItem(
        editorResponse: OrderEditorResponse,
        account: AccountTO,
        titleRes: Int,
        tooltipRes: Int
    ) = TextPairInfoItem(
        id = idFor("margin_req_tooltip_item"),
        title = titleRes,
        value = currencyText(editorResponse.validationDetails.validationResult.requiredMarginInAccQty),
        showToolTip = true,
        tooltipRes = LazyString(app.getLocalizedText(tooltipRes))
    )

    /**
     * The value comes straight from the account's free margin, not from an editor response.
     */
    fun freeMarginItem(account: AccountTO) = TextPairInfoItem(
        id = idFor("free_margin_item"),
        title = R.string.details_free_margin,
        value = currencyText(account.freeMargin)
    )

    /**
     * The guaranteed stop loss margin of the order; a null order shows zero.
     */
    fun marginAvailableItem(order: ProtectedOrder?, currencyFormatPattern: String, backgroundAttr: Int) =
        TextPairInfoItem(
            id = idFor("gsl_item"),
            title = R.string.oz,
            value = LazyString(
                ValueFormatUtils.formatCurrency(order?.gsl ?: LongDecimal.compose(0.0), currencyFormatPattern, ',')
            ),
            background = Square(backgroundAttr)
        )

    /**
     * Takes an already formatted string and applies no transformation. takeProfitItem works the
     * same way.
     */
    fun stopLossItem(stopLoss: String) = TextPairInfoItem(
        id = idFor("stop_loss_item"),
        title = R.string.JR,
        value = LazyString(stopLoss)
    )

    /**
     * The title comes from R.string.PR; the value is shown as given.
     */
    fun takeProfitItem(takeProfit: String) = TextPairInfoItem(
        id = idFor("take_profit_item"),
        title = R.string.PR,
        value = LazyString(takeProfit)
    )

    /**
     * A null prefix becomes an empty SpannableString and a null end becomes an empty string, so
     * the coupon item never receives nulls. The title is localized at build time.
     */
    fun priceChangeCouponItem(prefValue: SpannableString?, endValue: String?) = TradeCouponItem(
        id = idFor("price_change_coupon_item"),
        title = LazyString(app.getLocalizedText(R.string.details_coupon)),
        couponPref = prefValue ?: SpannableString(""),
        couponEnd = LazyString(endValue.orEmpty())
    )

    /**
     * The price arrives preformatted and is shown as is.
     */
    fun priceItem(price: String) = TextPairInfoItem(
        id = idFor("price_item"),
        title = R.string.details_price,
        value = LazyString(price)
    )

    /**
     * The margin arrives preformatted and is shown as is.
     */
    fun marginItem(margin: String) = TextPairInfoItem(
        id = idFor("margin_item"),
        title = R.string.details_margin,
        value = LazyString(margin)
    )

    /**
     * The caller supplies the LazyString, with whatever transformation it already has. The
     * background is always RoundBottom.
     */
    fun commissionItem(commission: LazyString<*>) = TextPairInfoItem(
        id = idFor("commission_item"),
        title = R.string.details_commission,
        value = commission,
        background = RoundBottom(R.attr.w)
    )

    /**
     * The button is always enabled. Its action is resolved from the application, the account
     * repository and the instrument each time the item is built.
     */
    fun advanceOrderButton(instrument: InstrumentTO, accountRepository: AccountRepository) = ButtonItem(
        id = idFor("advanced_order_button"),
        isEnabled = true,
        textRes = R.string.details_advanced_order,
        action = InstrumentDetailsActionsTransformer.resolveInstrumentAction(app, accountRepository, instrument)
    )

    /**
     * Only an instrument tradable out of trading hours gets an action.
     */
    fun closedMarketItem(quote: QuoteTO, accountRepository: AccountRepository) = ClosedMarketItem(
        id = idFor("closed_market_item"),
        marketOpenHours = LazyString(quote.instrument, instrumentTransformations.openTimeTransformation),
        availableOutOfTradingHours = quote.instrument.isAvailableOutOfTradingHours,
        action = if (quote.instrument.isAvailableOutOfTradingHours) {
            // Called only when the instrument is available out of trading hours. Otherwise the
            // action is null and the item carries none.
            InstrumentDetailsActionsTransformer.resolveInstrumentAction(app, accountRepository, quote.instrument)
        } else null
    )

    /**
     * Each symbol gets its own id. The action opens the details screen for that symbol with its
     * display name.
     */
    fun relatedProductItem(product: RelatedProductUiModel) = RelatedProductItem(
        id = idFor("related_product_${product.symbol}"),
        tagText = product.tagText,
        name = product.displayName,
        priceText = product.priceText,
        changeText = product.changeText,
        changeDirection = product.changeDirection,
        action = OpenInstrumentDetails(product.symbol, product.displayName)
    )

    /**
     * The hint shows the minimum order amount from the editor's validation details. A null order
     * shows an empty quantity.
     */
    fun quantityItem(
        editorResponse: OrderEditorResponse,
        order: ProtectedOrder?,
        isOrderEditing: Boolean,
        orderQuantityError: String?,
        isQuantityEditingInProgress: Boolean
    ): QuantityItem {
        // The validation details supply the lot name and the minimum order size, lot size and
        // amount precision used in the hint.
        val details = editorResponse.validationDetails
        // A null lot name and a null error both become empty strings. showTitle follows
        // isOrderEditing, and tradeSumEtFocusChange follows isQuantityEditingInProgress. errorTag
        // is a fixed string.
        return QuantityItem(
            id = idFor("quantity_section"),
            lotName = details.quote.instrument.lotName.orEmpty(),
            quantity = order?.quantityString.orEmpty(),
            quantityHint = LazyString(
                MinOrderAmountDto(details.minOrderSize, details.lotSize, details.amountPrecision),
                instrumentTransformations.minOrderAmountTransformation
            ),
            errorTag = "quantity_error_tag",
            error = orderQuantityError.orEmpty(),
            showTitle = isOrderEditing,
            tradeSumEtFocusChange = isQuantityEditingInProgress
        )
    }

    /**
     * Sell and buy actions come from InstrumentDetailsActionsTransformer; canTrade allows its
     * messages, navigateDirectlyToAdvancedOrder sends a trade straight to the advanced order screen.
     */
    fun tradeButtonsItem(
        instrumentQuote: QuoteTO,
        onClickBuyEnabled: Boolean,
        onClickSellEnabled: Boolean,
        isInline: Boolean,
        isInsufficientFunds: Boolean,
        movement: Double,
        stickyAccountRepository: AccountRepository,
        oneClickTradingAvailable: Boolean,
        positionRiskWarning: Boolean,
        canTrade: Boolean = true,
        navigateDirectlyToAdvancedOrder: Boolean = false
    ): TradeButtonsItem {
        // The same instrument is passed to both action resolvers.
        val instrument = instrumentQuote.instrument
        // Both resolvers get the same arguments except their own enabled flag. The buy and sell
        // enabled flags also drive the button text and colours through tradeAmountValues.
        return TradeButtonsItem(
            id = idFor("trade_buttons_item"),
            tradeAmountValues = tradeAmountValues(instrumentQuote, onClickBuyEnabled, onClickSellEnabled),
            buyEnabled = onClickBuyEnabled,
            sellEnabled = onClickSellEnabled,
            sellAction = InstrumentDetailsActionsTransformer.resolveSellAction(
                app, stickyAccountRepository, onClickSellEnabled, isInline, isInsufficientFunds, movement,
                oneClickTradingAvailable, positionRiskWarning, navigateDirectlyToAdvancedOrder, canTrade, instrument
            ),
            buyAction = InstrumentDetailsActionsTransformer.resolveBuyAction(
                app, stickyAccountRepository, onClickBuyEnabled, isInline, isInsufficientFunds, movement,
                oneClickTradingAvailable, positionRiskWarning, navigateDirectlyToAdvancedOrder, canTrade, instrument
            )
        )
    }

    /**
     * Built from QuoteTO.EMPTY with both sides disabled and no actions. It shares the id of
     * tradeButtonsItem, so each can replace the other.
     */
    fun emptyTradeButtons() = TradeButtonsItem(
        id = idFor("trade_buttons_item"),
        tradeAmountValues = tradeAmountValues(QuoteTO.EMPTY, canBuy = false, canSell = false),
        buyEnabled = false,
        sellEnabled = false,
        sellAction = null,
        buyAction = null
    )

    /**
     * The sell text is priced from the bid and the buy text from the ask. Each button's background
     * and text colour depend only on its own flag. For example, with canSell false and canBuy
     * true, the sell transformations receive false and the buy transformations receive true.
     */
    private fun tradeAmountValues(quote: QuoteTO, canBuy: Boolean, canSell: Boolean) = TradeAmountValues(
        tradeSellBtnTxt = LazyString(InstrumentPriceDto(quote.instrument, quote.bid), instrumentTransformations.priceTextTransformation),
        tradeSellBtnBg = LazyInt(canSell, instrumentTransformations.tradeSellButtonBackgroundTransformation),
        tradeSellBtnTxtColor = LazyInt(canSell, instrumentTransformations.tradeSellButtonTxtColorTransformation),
        tradeBuyBtnTxt = LazyString(InstrumentPriceDto(quote.instrument, quote.ask), instrumentTransformations.priceTextTransformation),
        tradeBuyBtnBg = LazyInt(canBuy, instrumentTransformations.tradeBuyButtonBackgroundTransformation),
        tradeBuyBtnTxtColor = LazyInt(canBuy, instrumentTransformations.tradeBuyButtonTxtColorTransformation)
    )
}
