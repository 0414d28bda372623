/*
 * Turns order, position and quote data into list-item models for the order and trade-editing
 * screens. Each build method fills one item type and wraps its values in LazyString, LazyInt or
 * LazyBool, often paired with a transformation from InstrumentTransformations or
 * OrderTransformations. Every item gets its id through idFor, which passes a fixed key per item
 * type to IdProvider. Because of that, the two editing headers share one key and the two editing
 * info items share another. The builder holds no state beyond its three constructor collaborators,
 * so its methods can be called in any order.
 */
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
 * The two transformation holders supply the mapping functions that the lazy wrappers apply.
 * orderTransformations.app is also read directly for localized text, date pattern strings and the
 * account's currency format pattern.
 */
@Suppress("LongParameterList")
class OrderItemsBuilder(
    private val idProvider: IdProvider,
    private val instrumentTransformations: InstrumentTransformations,
    private val orderTransformations: OrderTransformations
) {

    /**
     * Every item id passes through here. A key string maps to whatever id IdProvider returns for
     * it, so any method that reuses a key reuses that id.
     */
    private fun idFor(description: String): Int = idProvider.getOrCreateId(description)

    /**
     * The sell button shows the bid and the buy button shows the ask. Each price is paired with
     * its instrument so priceTextTransformation can format it, and each side's direction feeds
     * tradeButtonBackgroundTransformation.
     */
    fun buildTwoButtonsHeaderItem(quoteTO: QuoteTO, isBuy: Boolean): TwoButtonsHeaderItem =
        with(quoteTO) {
            // Both text-colour transformations receive this same value, so they always get true
            // here.
            val canTrade = true
            // Because && binds tighter than ||, isUp is true only when the chosen side's direction
            // equals 1: the ask direction for a buy, the bid direction for a sell. For example,
            // isBuy=false with bidDirection 1 and askDirection -1 gives true.
            TwoButtonsHeaderItem(
                id = idFor("two_items_header_item"),
                tradeAmountValues = TradeAmountValues(
                    tradeSellBtnTxt = LazyString(InstrumentPriceDto(instrument, bid), instrumentTransformations.priceTextTransformation),
                    tradeSellBtnBg = LazyInt(bidDirection, instrumentTransformations.tradeButtonBackgroundTransformation),
                    tradeSellBtnTxtColor = LazyInt(canTrade, instrumentTransformations.tradeSellButtonTxtColorTransformation),
                    tradeBuyBtnTxt = LazyString(InstrumentPriceDto(instrument, ask), instrumentTransformations.priceTextTransformation),
                    tradeBuyBtnBg = LazyInt(askDirection, instrumentTransformations.tradeButtonBackgroundTransformation),
                    tradeBuyBtnTxtColor = LazyInt(canTrade, instrumentTransformations.tradeBuyButtonTxtColorTransformation)
                ),
                isBuy = isBuy,
                isUp = isBuy && askDirection == 1 || !isBuy && bidDirection == 1
            )
        }

    /**
     * Formats the raw fee once with the account currency pattern. That one string is used both
     * inside the localized title and as the item value.
     */
    fun buildCostsAndChargesItem(value: String): ClickableTitleItem {
        val currency = orderTransformations.app.account.currencyFormatPattern
        val formatedFee = ValueFormatUtils.formatCurrency(value, currency)

        // The arrow hides only when the formatted fee parses to exactly 0.0. Text that does not
        // parse as a double gives null, which is not 0.0, so the arrow then shows.
        return ClickableTitleItem(
            id = idFor("costs_and_charges"),
            title = orderTransformations.app.localizationManager.getText(R.string.HQ, formatedFee),
            value = formatedFee,
            isArrowVisible = formatedFee.toDoubleOrNull() != 0.0,
            action = OpenOrderCostsAndCharges
        )
    }

    /**
     * A null order or a null gsl is shown as a currency-formatted zero built from
     * LongDecimal.compose(0.0), with ',' passed to formatCurrency. center switches both the title
     * resource and showContentInCenter, and withBackground chooses between two Square attribute
     * backgrounds.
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
        title = if (center) R.string.OQ else R.string.oz,
        value = LazyString(
            ValueFormatUtils.formatCurrency(order?.gsl ?: LongDecimal.compose(0.0), currencyFormatPattern, ',')
        ),
        showDivider = showDivider,
        showToolTip = showToolTip,
        tooltipRes = LazyString(orderTransformations.app.localizationManager.getText(R.string.pz)),
        showContentInCenter = center,
        background = if (withBackground) Square(R.attr.r) else Square(R.attr.p)
    )

    /**
     * The row is disabled whenever InstrumentUtils.isOutOfHoursTradable is true for the
     * instrument. Title and active state come from transformations of the nullable order; value
     * and error come from its price string and trimmed price error, and the error is empty when
     * order is null. The row has no bottom line (resource 0, empty value) and no limit on fraction
     * digits.
     */
    fun buildLimitItem(
        order: ProtectedOrder?,
        dropDownTitle: String?,
        instrument: InstrumentTO,
        limitFieldEtFocusChange: Boolean
    ) = SLTPItem(
        id = idFor("limit_item"),
        isEnabled = LazyBool(!InstrumentUtils.isOutOfHoursTradable(instrument)),
        title = LazyInt(order, orderTransformations.limitTitleTransformation),
        isActive = LazyBool(order, orderTransformations.limitStopEnabledTransformation),
        value = LazyString(order?.priceString),
        maxFractionalLength = null,
        bottomTitleRes = 0,
        bottomValue = LazyString(""),
        error = LazyString(order?.priceError?.trim().orEmpty()),
        dropdownTitle = dropDownTitle.orEmpty(),
        type = SLTPItem.SLTPType.LIMIT,
        errorTag = "limit_error_tag",
        fieldEtFocusChange = limitFieldEtFocusChange
    )

    /**
     * The value is the position's changeTime formatted as a date, using the app's pattern string
     * and Locale.ENGLISH. A new SimpleDateFormat is created on every call.
     */
    fun buildPositionPlTextPairItem(position: PositionTO): TradeEditingSimpleTextPairItem {
        val date = SimpleDateFormat(orderTransformations.app.getString(R.string.q3), Locale.ENGLISH)
        return TradeEditingSimpleTextPairItem(
            id = idFor("trade_position_pl"),
            title = LazyString(orderTransformations.app.localizationManager.getText(R.string.bQ)),
            value = LazyString(date.format(Date(position.changeTime))),
            background = Square(R.attr.Z0)
        )
    }

    /**
     * Uses its own id key, separate from buildPositionPlTextPairItem. The colour follows
     * isPriceUp, not the sign of pl.
     */
    fun buildPositionPnLItem(pl: Long, isPriceUp: Boolean) = TradeEditingPnLItem(
        id = idFor("trade_position_pnl"),
        title = LazyString(orderTransformations.app.localizationManager.getText(R.string.Dc0)),
        value = LazyString(
            formatSignedPriceWithPattern(
                pl,
                null,
                orderTransformations.app.account.currencyFormatPattern
            )
        ),
        pnlValueTextColorRes = if (isPriceUp) R.attr.e0 else R.attr.s0
    )

    /**
     * isActive is true only when the order has both isStopLossEnabled and isOthStopLossEnabled; a
     * null order makes it false. Whether the row is enabled is left to
     * stopLossEnabledTransformation. The bottom line shows the change derived from the attached
     * stop-loss order through SLTPChangeValue and sltpChangeTransformation. precision caps the
     * fraction digits the field accepts.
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
        isEnabled = LazyBool(order, orderTransformations.stopLossEnabledTransformation),
        title = LazyInt(R.string.JR),
        isActive = LazyBool(order?.isStopLossEnabled == true && order?.isOthStopLossEnabled == true),
        value = LazyString(stopLossOrder?.priceString),
        maxFractionalLength = precision,
        bottomTitleRes = R.string.HR,
        bottomValue = LazyString(SLTPChangeValue.fromAttachedOrder(stopLossOrder), orderTransformations.sltpChangeTransformation),
        error = LazyString(stopLossOrder?.priceError?.trim().orEmpty()),
        dropdownTitle = dropDownTitle.orEmpty(),
        type = SLTPItem.SLTPType.STOP_LOSS,
        errorTag = "sl_error_tag",
        fieldEtFocusChange = stopLossFieldEtFocusChange,
        showSectionTitle = showSectionTitle
    )

    /**
     * Mirrors buildStopLossItem, using the take-profit flags, resources and error tag instead. It
     * passes no showSectionTitle, so that parameter keeps SLTPItem's default.
     */
    fun buildTakeProfitItem(
        order: ProtectedOrder?,
        takeProfitOrder: AttachedOrder?,
        precision: Int?,
        dropDownTitle: String?,
        takeProfitFieldEtFocusChange: Boolean
    ) = SLTPItem(
        id = idFor("tp_item"),
        isEnabled = LazyBool(order, orderTransformations.takeProfitEnabledTransformation),
        title = LazyInt(R.string.PR),
        isActive = LazyBool(order?.isTakeProfitEnabled == true && order?.isOthTakeProfitEnabled == true),
        value = LazyString(takeProfitOrder?.priceString),
        maxFractionalLength = precision,
        bottomTitleRes = R.string.NR,
        bottomValue = LazyString(SLTPChangeValue.fromAttachedOrder(takeProfitOrder), orderTransformations.sltpChangeTransformation),
        error = LazyString(takeProfitOrder?.priceError?.trim().orEmpty()),
        dropdownTitle = dropDownTitle.orEmpty(),
        type = SLTPItem.SLTPType.TAKE_PROFIT,
        errorTag = "tp_error_tag",
        fieldEtFocusChange = takeProfitFieldEtFocusChange
    )

    fun buildOrderEditingHeaderItem(order: OrderTO, isBuy: Boolean) = with(order) {
        TradeEditingHeaderItem(
            id = idFor("trade_editing_header"),
            amount = ValueFormatUtils.formatDouble(
                abs(LongDecimal.toDouble(size.toLong())) * LongDecimal.toDouble(instrument.lotSize),
                sizePrecision,
                ','
            ),
            amountDirect = orderTransformations.app.localizationManager.getText(if (isBuy) R.string.Kc else R.string.ve),
            buttonTitle = LazyString(orderTransformations.app.localizationManager.getText(R.string.yc0)),
            textColorResId = if (isBuy) R.color.J0 else R.color.C1,
            backgroundResId = if (isBuy) R.drawable.h0 else R.drawable.hf
        )
    }

    /**
     * Same layout and id key as buildOrderEditingHeaderItem. The difference is that amount is
     * built from quantity and quantityPrecision, and the button title uses a different string.
     */
    fun buildPositionEditingHeaderItem(position: PositionTO, isBuy: Boolean) = with(position) {
        TradeEditingHeaderItem(
            id = idFor("trade_editing_header"),
            amount = ValueFormatUtils.formatDouble(
                abs(LongDecimal.toDouble(quantity)) * LongDecimal.toDouble(instrument.lotSize),
                quantityPrecision,
                ','
            ),
            textColorResId = if (isBuy) R.color.J0 else R.color.C1,
            backgroundResId = if (isBuy) R.drawable.h0 else R.drawable.hf,
            amountDirect = orderTransformations.app.localizationManager.getText(if (isBuy) R.string.Kc else R.string.ve),
            buttonTitle = LazyString(orderTransformations.app.localizationManager.getText(R.string.Wb0))
        )
    }

    /**
     * The left value is the current ask for a buy and the current bid for a sell; the right value
     * is the order's createdTime as a date. Icon and colour take one branch when that side's
     * direction equals 1 and the other branch for any other value.
     */
    fun buildOrderEditingInfoItem(order: OrderTO, quoteTO: QuoteTO, isBuy: Boolean) = with(order) {
        val date = SimpleDateFormat(orderTransformations.app.getString(R.string.q3), Locale.ENGLISH)
        // For a sell, takeIf gives null and the elvis operator falls back to bidDirection; for a
        // buy it yields askDirection.
        val direction = quoteTO.takeIf { isBuy }?.askDirection ?: quoteTO.bidDirection
        TradeEditingInfoItem(
            id = idFor("trade_order_editing_info"),
            leftTitle = LazyString(orderTransformations.app.localizationManager.getText(R.string.fc0)),
            rightTitle = LazyString(orderTransformations.app.localizationManager.getText(R.string.dc0)),
            leftValue = LazyString(
                InstrumentPriceDto(quoteTO.instrument, if (isBuy) quoteTO.ask else quoteTO.bid),
                instrumentTransformations.priceTextTransformation
            ),
            rightValue = LazyString(date.format(Date(createdTime))),
            leftDrawableRes = if (direction == 1) R.drawable.H1 else R.drawable.M1,
            leftTextColorRes = if (direction == 1) R.color.J0 else R.color.C1
        )
    }

    /**
     * The left side shows the position's own price. The right side shows the current opposite-side
     * quote: the bid for a buy, the ask for a sell. Here the icon and colour follow isBuy alone,
     * not the quote direction, and the id key is the same one buildOrderEditingInfoItem uses.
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
        // position.price is narrowed with toInt() so it fits InstrumentPriceDto.
        // InstrumentPriceDto takes the same Int form that quoteTO.bid and quoteTO.ask are assigned
        // to here.
        return TradeEditingInfoItem(
            id = idFor("trade_order_editing_info"),
            leftTitle = LazyString(orderTransformations.app.localizationManager.getText(R.string.wc0)),
            rightTitle = LazyString(orderTransformations.app.localizationManager.getText(R.string.fc0)),
            leftValue = LazyString(
                InstrumentPriceDto(position.instrument, position.price.toInt()),
                instrumentTransformations.priceTextTransformation
            ),
            rightValue = LazyString(
                InstrumentPriceDto(
                    quoteTO.instrument,
                    upperBottomPrice
                ),
                instrumentTransformations.priceTextTransformation
            ),
            rightDrawableRes = dotIcon,
            rightTextColorRes = side
        )
    }

    /**
     * Reuses the limit item's "limit_error_tag". Round top
     * corners only, unlike the quantity stepper.
     */
    fun buildPriceStepperItem(order: ProtectedOrder?) = StepperItem(
        id = idFor("trade_editing_price"),
        title = LazyString(orderTransformations.app.localizationManager.getText(R.string.sd0)),
        value = LazyString(order?.priceString),
        stepperItemType = StepperItem.StepperItemType.PRICE,
        errorTag = "limit_error_tag",
        background = RoundTop(R.attr.w)
    )

    /**
     * The title inserts the quote instrument's lotName, or an empty string when it is null. A null
     * order shows an empty quantity. The item has fully rounded corners and its own error tag.
     */
    fun buildQuantityStepperItem(response: OrderEditorResponse, order: AbstractOrder?) = StepperItem(
        id = idFor("trade_editing_quantity"),
        title = LazyString(
            orderTransformations.app.localizationManager.getText(
                R.string.Fc0,
                response.validationDetails.quote.instrument.lotName ?: ""
            )
        ),
        value = LazyString(order?.quantityString.orEmpty()),
        stepperItemType = StepperItem.StepperItemType.QUANTITY,
        errorTag = "quantity_editing_tag",
        background = Round(R.attr.w)
    )
}
