package ua.ralnorex.cosmos.ui.instrument.details.details.order

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.model.order.base.AbstractOrder
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.OpenOrderCostsAndCharges
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.background.RoundTop
import ua.ralnorex.cosmos.core.background.Square
import ua.ralnorex.cosmos.core.type.LazyBool
import ua.ralnorex.cosmos.core.type.LazyInt
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.TradeAmountValues
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.model.SLTPChangeValue
import ua.ralnorex.cosmos.ui.instrument.details.details.type.InstrumentPriceDto
import ua.ralnorex.cosmos.ui.instrument.details.items.TextPairInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.order.advanced.items.ClickableTitleItem
import ua.ralnorex.cosmos.ui.order.advanced.items.SLTPItem
import ua.ralnorex.cosmos.ui.order.advanced.items.StepperItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingHeaderItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingInfoItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingPnLItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingSimpleTextPairItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TwoButtonsHeaderItem
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.ralnorex.cosmos.ui.utils.formatSignedPriceWithPattern

/**
 * Builds the list items for the order and position editing screens. Item ids come from fixed
 * description keys, so rebuilding an item gives it the same id each time.
 */
@Suppress("LongParameterList")
class OrderItemsBuilder(
    private val idProvider: IdProvider,
    private val instrumentTransformations: InstrumentTransformations,
    private val orderTransformations: OrderTransformations
) {

    /**
     * Ids are keyed only by the description string. Builders that pass the same key get the same
     * id.
     */
    private fun idFor(description: String): Int = idProvider.getOrCreateId(description)

    fun buildTwoButtonsHeaderItem(quoteTO: QuoteTO, isBuy: Boolean): TwoButtonsHeaderItem =
        with(quoteTO) {
            // Fixed to true, so both button text colour transformations never receive a
            // non-tradable state here.
            val canTrade = true
            // `&&` binds tighter than `||`, so sidePriceSelected is true only when the chosen
            // side's direction is 1: ask for buy, bid for sell.
            TwoButtonsHeaderItem(
                id = idFor("two_items_header_item"),
                prices = TradeAmountValues(
                    sellPriceText = LazyString(InstrumentPriceDto(instrument, bid), instrumentTransformations.priceTextTransformation),
                    sellPriceColor = LazyInt(bidDirection, instrumentTransformations.tradeButtonBackgroundTransformation),
                    sellPriceTxtColor = LazyInt(canTrade, instrumentTransformations.tradeSellButtonTxtColorTransformation),
                    buyPriceText = LazyString(InstrumentPriceDto(instrument, ask), instrumentTransformations.priceTextTransformation),
                    buyPriceColor = LazyInt(askDirection, instrumentTransformations.tradeButtonBackgroundTransformation),
                    buyPriceTxtColor = LazyInt(canTrade, instrumentTransformations.tradeBuyButtonTxtColorTransformation)
                ),
                side = isBuy,
                sidePriceSelected = isBuy && askDirection == 1 || !isBuy && bidDirection == 1
            )
        }

    fun buildCostsAndChargesItem(value: String): ClickableTitleItem {
        // Uses the account's currency pattern, not one passed in, unlike buildGslItem.
        val currency = orderTransformations.app.account.currencyFormatPattern
        val formatedFee = ValueFormatUtils.formatCurrency(value, currency)

        // Enabled unless the formatted fee parses to exactly 0.0. A fee string that doesn't parse
        // as a double gives null, which is not 0.0, so the item stays enabled.
        return ClickableTitleItem(
            id = idFor("costs_and_charges"),
            headerTitle = orderTransformations.app.localizationManager.getText(R.string.HQ, formatedFee),
            actionTitle = formatedFee,
            enabled = formatedFee.toDoubleOrNull() != 0.0,
            action = OpenOrderCostsAndCharges
        )
    }

    /**
     * A null order shows a zero GSL rather than hiding the row. The center flag picks the hint
     * text and also shows the warning.
     */
    fun buildGslItem(
        order: ProtectedOrder?,
        center: Boolean,
        withBackground: Boolean,
        currencyFormatPattern: String,
        showDivider: Boolean,
        showToolTip: Boolean
    ) = TextPairInfoItem(
        id = idFor("gsl_item"),
        hintRes = if (center) R.string.OQ else R.string.oz,
        slTpText = LazyString(
            ValueFormatUtils.formatCurrency(order?.gsl ?: LongDecimal.compose(0.0), currencyFormatPattern, ',')
        ),
        showDivider = showDivider,
        gslTooltip = showToolTip,
        warningText = LazyString(orderTransformations.app.localizationManager.getText(R.string.pz)),
        showWarning = center,
        background = if (withBackground) Square(R.attr.r) else Square(R.attr.p)
    )

    /**
     * The limit row is hidden for out-of-hours tradable instruments. A null error becomes an empty
     * hint, and surrounding whitespace is trimmed.
     */
    fun buildLimitItem(
        order: ProtectedOrder?,
        dropDownTitle: String?,
        instrument: InstrumentTO,
        limitFieldEtFocusChange: Boolean
    ) = SLTPItem(
        id = idFor("limit_item"),
        showSltp = LazyBool(!InstrumentUtils.instance.isOutOfHoursTradable(instrument)),
        orderType = LazyInt(order, orderTransformations.limitTitleTransformation),
        orderEnabled = LazyBool(order, orderTransformations.limitStopEnabledTransformation),
        orderText = LazyString(order?.priceString),
        orderPrecision = null,
        hintRes = 0,
        hintText = LazyString(""),
        errorHint = LazyString(order?.priceError?.trim().orEmpty()),
        dropDownTitle = dropDownTitle,
        sltpType = SLTPItem.SLTPType.LIMIT,
        errorTag = "limit_error_tag",
        isKeyboardVisible = limitFieldEtFocusChange
    )

    fun buildPositionPlTextPairItem(position: PositionTO): TradeEditingSimpleTextPairItem {
        // Locale.ENGLISH keeps month and day names fixed whatever the device locale. The formatter
        // is created on every call.
        val date = SimpleDateFormat(orderTransformations.app.getString(R.string.q3), Locale.ENGLISH)
        return TradeEditingSimpleTextPairItem(
            id = idFor("trade_position_pl"),
            headerArg = LazyString(orderTransformations.app.localizationManager.getText(R.string.bQ)),
            actionArg = LazyString(date.format(Date(position.changeTime))),
            childColor = Square(R.attr.Z0)
        )
    }

    /**
     * Shares the "trade_position_pl" id key with buildPositionPlTextPairItem. The colour follows
     * isPriceUp, not the sign of pl.
     */
    fun buildPositionPnLItem(pl: Long, isPriceUp: Boolean) = TradeEditingPnLItem(
        id = idFor("trade_position_pl"),
        hintText = LazyString(orderTransformations.app.localizationManager.getText(R.string.Dc0)),
        actionText = LazyString(
            formatSignedPriceWithPattern(
                pl,
                null,
                orderTransformations.app.account.currencyFormatPattern
            )
        ),
        side = if (isPriceUp) R.attr.e0 else R.attr.s0
    )

    /**
     * The field is enabled only when both isStopLossEnabled and isOthStopLossEnabled are true. A
     * null order leaves it disabled.
     */
    fun buildStopLossItem(
        order: ProtectedOrder?,
        stopLossOrder: AttachedOrder?,
        precision: Int?,
        dropDownTitle: String?,
        stopLossFieldEtFocusChange: Boolean,
        showSectionTitle: Boolean
    ) = SLTPItem(
        id = idFor("sl_item"),
        showSltp = LazyBool(order, orderTransformations.stopLossEnabledTransformation),
        orderType = LazyInt(R.string.JR),
        orderEnabled = LazyBool(order?.isStopLossEnabled == true && order?.isOthStopLossEnabled == true),
        orderText = LazyString(stopLossOrder?.priceString),
        orderPrecision = precision,
        hintRes = R.string.HR,
        hintText = LazyString(SLTPChangeValue.from(stopLossOrder), orderTransformations.sltpChangeTransformation),
        errorHint = LazyString(stopLossOrder?.priceError?.trim().orEmpty()),
        dropDownTitle = dropDownTitle,
        sltpType = SLTPItem.SLTPType.STOP_LOSS,
        errorTag = "sl_error_tag",
        isKeyboardVisible = stopLossFieldEtFocusChange,
        showSectionTitle = showSectionTitle
    )

    /**
     * Same rule as stop loss: both take-profit flags must be true, and a null order leaves it
     * disabled. showSectionTitle keeps its default here.
     */
    fun buildTakeProfitItem(
        order: ProtectedOrder?,
        takeProfitOrder: AttachedOrder?,
        precision: Int?,
        dropDownTitle: String?,
        takeProfitFieldEtFocusChange: Boolean
    ) = SLTPItem(
        id = idFor("tp_item"),
        showSltp = LazyBool(order, orderTransformations.takeProfitEnabledTransformation),
        orderType = LazyInt(R.string.PR),
        orderEnabled = LazyBool(order?.isTakeProfitEnabled == true && order?.isOthTakeProfitEnabled == true),
        orderText = LazyString(takeProfitOrder?.priceString),
        orderPrecision = precision,
        hintRes = R.string.NR,
        hintText = LazyString(SLTPChangeValue.from(takeProfitOrder), orderTransformations.sltpChangeTransformation),
        errorHint = LazyString(takeProfitOrder?.priceError?.trim().orEmpty()),
        dropDownTitle = dropDownTitle,
        sltpType = SLTPItem.SLTPType.TAKE_PROFIT,
        errorTag = "tp_error_tag",
        isKeyboardVisible = takeProfitFieldEtFocusChange
    )

    /**
     * The header shows the size in units, not lots: |size| × lotSize. For example, size −2 with
     * lotSize 100 shows 200. The sign is dropped, and the side comes from isBuy.
     */
    fun buildOrderEditingHeaderItem(order: OrderTO, isBuy: Boolean) = with(order) {
        TradeEditingHeaderItem(
            id = idFor("trade_editing_header"),
            headerText = ValueFormatUtils.formatDouble(
                abs(LongDecimal.toDouble(size)) * LongDecimal.toDouble(instrument.lotSize),
                sizePrecision,
                ','
            ),
            actionText = orderTransformations.app.localizationManager.getText(if (isBuy) R.string.Kc else R.string.ve),
            bottomText = LazyString(orderTransformations.app.localizationManager.getText(R.string.yc0)),
            side = if (isBuy) R.color.J0 else R.color.C1,
            dotIcon = if (isBuy) R.drawable.h0 else R.drawable.hf
        )
    }

    /**
     * Same as the order header but uses quantity and quantityPrecision: |quantity| × lotSize.
     */
    fun buildPositionEditingHeaderItem(position: PositionTO, isBuy: Boolean) = with(position) {
        TradeEditingHeaderItem(
            id = idFor("trade_editing_header"),
            headerText = ValueFormatUtils.formatDouble(
                abs(LongDecimal.toDouble(quantity)) * LongDecimal.toDouble(instrument.lotSize),
                quantityPrecision,
                ','
            ),
            side = if (isBuy) R.color.J0 else R.color.C1,
            dotIcon = if (isBuy) R.drawable.h0 else R.drawable.hf,
            actionText = orderTransformations.app.localizationManager.getText(if (isBuy) R.string.Kc else R.string.ve),
            bottomText = LazyString(orderTransformations.app.localizationManager.getText(R.string.Wb0))
        )
    }

    /**
     * The upper price is ask for a buy and bid for a sell. The icon and colour follow that side's
     * direction (1 or not), not isBuy.
     */
    fun buildOrderEditingInfoItem(order: OrderTO, quoteTO: QuoteTO, isBuy: Boolean) = with(order) {
        val date = SimpleDateFormat(orderTransformations.app.getString(R.string.q3), Locale.ENGLISH)
        // Reads ask direction when isBuy, otherwise bid direction.
        val direction = quoteTO.takeIf { isBuy }?.askDirection ?: quoteTO.bidDirection
        TradeEditingInfoItem(
            id = idFor("trade_order_editing_info"),
            headerArg = LazyString(orderTransformations.app.localizationManager.getText(R.string.fc0)),
            actionArg = LazyString(orderTransformations.app.localizationManager.getText(R.string.dc0)),
            upperBottomText = LazyString(
                InstrumentPriceDto(quoteTO.instrument, if (isBuy) quoteTO.ask else quoteTO.bid),
                instrumentTransformations.priceTextTransformation
            ),
            lowerBottomText = LazyString(date.format(Date(createdTime))),
            dotIcon = if (direction == 1) R.drawable.H1 else R.drawable.M1,
            side = if (direction == 1) R.color.J0 else R.color.C1
        )
    }

    /**
     * Uses the opposite quote side from buildOrderEditingInfoItem: a buy position shows bid, a
     * sell shows ask. Colours follow isBuy, not the quote direction.
     */
    fun buildPositionEditingInfoItem(position: PositionTO, quoteTO: QuoteTO, isBuy: Boolean): TradeEditingInfoItem {
        val upperBottomPrice: Int
        val dotIcon: Int
        val side: Int
        with(position) {
            upperBottomPrice = if (isBuy) {
                quoteTO.bid
            } else {
                quoteTO.ask
            }
            dotIcon = if (isBuy) R.drawable.H1 else R.drawable.M1
            side = if (isBuy) R.color.J0 else R.color.C1
        }
        // The upper line is the position's own price, converted with toInt(). The lower line is
        // the current quote price chosen above.
        return TradeEditingInfoItem(
            id = idFor("trade_order_editing_info"),
            headerArg = LazyString(orderTransformations.app.localizationManager.getText(R.string.wc0)),
            actionArg = LazyString(orderTransformations.app.localizationManager.getText(R.string.fc0)),
            upperBottomText = LazyString(
                InstrumentPriceDto(position.instrument, position.price.toInt()),
                instrumentTransformations.priceTextTransformation
            ),
            lowerBottomText = LazyString(
                InstrumentPriceDto(
                    quoteTO.instrument,
                    upperBottomPrice
                ),
                instrumentTransformations.priceTextTransformation
            ),
            lowerDotIcon = dotIcon,
            lowerSide = side
        )
    }

    /**
     * Reuses the "trade_editing_quantity" id key and the limit item's "limit_error_tag". Round top
     * corners only, unlike the quantity stepper.
     */
    fun buildPriceStepperItem(order: ProtectedOrder?) = StepperItem(
        id = idFor("trade_editing_quantity"),
        stepHeaderValue = LazyString(orderTransformations.app.localizationManager.getText(R.string.sd0)),
        stepValue = LazyString(order?.priceString),
        type = StepperItem.StepperItemType.PRICE,
        errorTag = "limit_error_tag",
        background = RoundTop(R.attr.w)
    )

    /**
     * A null lotName is passed to the header text as "". A null order shows an empty quantity.
     */
    fun buildQuantityStepperItem(response: OrderEditorResponse, order: AbstractOrder?) = StepperItem(
        id = idFor("trade_editing_quantity"),
        stepHeaderValue = LazyString(
            orderTransformations.app.localizationManager.getText(
                R.string.Fc0,
                response.validationDetails.quote.instrument.lotName ?: ""
            )
        ),
        stepValue = LazyString(order?.quantityString.orEmpty()),
        type = StepperItem.StepperItemType.QUANTITY,
        errorTag = "quantity_editing_tag",
        background = Round(R.attr.w)
    )
}
