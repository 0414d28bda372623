/*
 * Turns a quote, an optional order and a commission result into a CommissionDetailsModel of 28
 * display entries. transform first converts the result to doubles through
 * OrderCommissionsTransformerImpl. It then derives the open and current prices and a mid-price
 * notional, in instrument currency and in account currency. Each entry is a text, number, percent
 * or amount-plus-percent-of-notional type, and most amount entries come in pairs: one converted to
 * instrument currency and one in account currency. Subclasses supply titleRes and
 * calculateCommission, which together give the final bold total.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer

import androidx.annotation.StringRes
import com.fenvetro.dxmarket.api.CommissionDetailsTO
import com.fenvetro.dxmarket.api.CommissionTypeEnum
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.model.order.base.MarketOrder
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.mobtr.api.Decimal
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import kotlin.math.abs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.CommissionDetailsModel
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.CommissionModel
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.DoublePercentValesType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.DoubleValBoldType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.DoubleValType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.IntValType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.PercentType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.TextValType

abstract class BaseCommissionDetailsTransformer(): CommissionDetailsTransformer, KoinComponent {

    /**
     * Each instance builds its own commission and quote transformers; neither is injected.
     */
    private val orderCommissionsTransformer: OrderCommissionsTransformer = OrderCommissionsTransformerImpl()
    private val orderQuoteTransformer: OrderQuoteTransformerImpl = OrderQuoteTransformerImpl()
    /**
     * Resolved from Koin on first access, behind a lock. Its account may be null, and then the
     * currency code falls back to a default.
     */
    private val accountRepository: AccountRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Builds every entry from the same converted model and notional. daysHeldValue scales the swap
     * entries and is also shown as its own entry.
     */
    override fun transform(
        order: ProtectedOrder?,
        quote: QuoteTO,
        commissionResult: CommissionDetailsTO,
        isBuy: Boolean,
        instrumentCurrency: String,
        daysHeldValue: Int
    ): CommissionDetailsModel {
        val quantity = LongDecimal.toDouble(commissionResult.quantity)
        val spread = orderQuoteTransformer.formatSpread(quote)
        val askValue = Decimal.toDouble(quote.ask)
        val bidValue = Decimal.toDouble(quote.bid)
        // With no order or with a market order, a buy opens at the ask and a sell at the bid. Any
        // other order uses its own price.
        val openPrice = when {
            order == null || order is MarketOrder -> if (isBuy) askValue else bidValue
            else -> LongDecimal.toDouble(order.price.decimalValue)
        }
        // The current price is taken from the other side of the quote than the market opening
        // price: the bid for a buy, the ask for a sell.
        val currentPrice = if (isBuy) bidValue else askValue
        val commissionDetailsModel = orderCommissionsTransformer.toModel(commissionResult)
        // For example, ask 1.2, bid 1.1 and quantity 1000 give 1150.
        val notionalValueInstCurrency = ((askValue + bidValue) / 2) * quantity
        // A NaN or zero conversion rate leaves the notional in instrument currency instead of
        // dividing by the rate. For example, 1150 at a rate of 1.15 gives 1000 in account
        // currency.
        val notionalValueAccCurrency =
            if (commissionDetailsModel.conversionRate.isNaN() || commissionDetailsModel.conversionRate == 0.0) {
                notionalValueInstCurrency
            } else {
                notionalValueInstCurrency / commissionDetailsModel.conversionRate
            }
        val accountCurrency = accountRepository.account?.currencyCode ?: ""
        // Picks the title and tooltip of the commission-rate entry by commission type. Any other
        // type, including undefined, gets the per-lot pair.
        val (commissionTitleRes, commissionTooltipRes) = when (commissionResult.commissionType) {
            CommissionTypeEnum.AMOUNT_PER_LOT -> R.string.hQ to R.string.zP
            CommissionTypeEnum.PERCENT_OF_TRADE_VALUE -> R.string.iQ to R.string.AP
            CommissionTypeEnum.AMOUNT_PER_1M -> R.string.gQ to R.string.yP
            else -> R.string.hQ to R.string.zP
        }
        // Quantity is shown from the original decimal string, not from the double computed above.
        val value1 = TextValType(
            R.string.KQ,
            LongDecimal.toString(commissionResult.quantity),
            R.string.RP
        )
        // spread is the plain decimal string from formatSpread, parsed back here and shown with up
        // to five fraction digits.
        val value2 = DoubleValType(
            R.string.AQ,
            value = spread.toDouble(),
            maximumFractionDigits = 5,
            tooltipRes = R.string.IP
        )
        // value3 and value5 both show the open price, under different titles and tooltips.
        val value3 = DoubleValType(
            R.string.yQ,
            instrumentCurrency,
            openPrice,
            tooltipRes = R.string.HP
        )
        val value4 = DoubleValType(
            R.string.sQ,
            instrumentCurrency,
            currentPrice,
            tooltipRes = R.string.EP
        )
        val value5 = DoubleValType(
            R.string.xQ,
            instrumentCurrency,
            openPrice,
            tooltipRes = R.string.GP
        )
        // An undefined commission type shows a rate of 0, whatever rate was received; other types
        // show the rate with three fraction digits.
        val value6 = DoubleValType(
            commissionTitleRes,
            commissionDetailsModel.commissionCurrency,
            if (commissionDetailsModel.commissionType != CommissionTypeEnum.UNDEFINED) commissionDetailsModel.commissionRate else 0.0,
            3,
            commissionTooltipRes
        )
        val value7 = PercentType(
            R.string.FQ,
            commissionDetailsModel.swapRatePercent,
            R.string.NP,
            5
        )
        // value8 and value9 both show the conversion fee percent; only value8 has a tooltip.
        val value8 = PercentType(
            R.string.jQ,
            commissionDetailsModel.conversionFee,
            R.string.CP
        )
        val value9 = PercentType(
            R.string.pQ,
            commissionDetailsModel.conversionFee
        )
        val value10 = PercentType(
            R.string.nQ,
            commissionDetailsModel.pnlConversionFeePercent
        )
        val value11 = PercentType(
            R.string.lQ,
            commissionDetailsModel.marginConversionFeePercent
        )
        // The swap over the held days times the conversion fee percent. For example, 2.0 per day
        // for 3 days with a 0.5 fee gives 0.03. value25 repeats this amount under another title.
        val value12 = DoublePercentValesType(
            R.string.qQ,
            accountCurrency,
            value = commissionDetailsModel.swapRateInAccountCurrency * daysHeldValue * (commissionDetailsModel.conversionFee / 100),
            percentValue = calculatePercent(notionalValueAccCurrency, commissionDetailsModel.swapRateInAccountCurrency * daysHeldValue * (commissionDetailsModel.conversionFee / 100)),
            tooltipRes = R.string.BP,
            maximumFractionDigits = 2
        )
        // The PnL and margin conversion fee amounts are shown as received, with their percent of
        // the account notional and no tooltip.
        val value13 = DoublePercentValesType(
            R.string.oQ,
            accountCurrency,
            commissionDetailsModel.pnlConversionFeePercentAcc,
            calculatePercent(notionalValueAccCurrency, commissionDetailsModel.pnlConversionFeePercentAcc)
        )
        val value14 = DoublePercentValesType(
            R.string.mQ,
            accountCurrency,
            commissionDetailsModel.marginConversionFeePercentAcc,
            calculatePercent(notionalValueAccCurrency, commissionDetailsModel.marginConversionFeePercentAcc)
        )
        // Labelled with the account/instrument currency pair and shown with five fraction digits.
        val value15 = DoubleValType(
            R.string.rQ,
            "$accountCurrency/$instrumentCurrency",
            commissionDetailsModel.conversionRate,
            5,
            R.string.DP
        )
        val value16 = IntValType(
            R.string.tQ,
            daysHeldValue,
            R.string.FP
        )
        // The account-currency open commission times the conversion rate, the inverse of the
        // notional division above, measured against the instrument notional. For example, 2.0 at a
        // rate of 1.15 is 2.3, which is 0.2 percent of 1150.
        val value17 = DoublePercentValesType(
            R.string.CQ,
            instrumentCurrency,
            commissionDetailsModel.openCommissionAcc * commissionDetailsModel.conversionRate,
            calculatePercent(notionalValueInstCurrency, commissionDetailsModel.openCommissionAcc * commissionDetailsModel.conversionRate),
            R.string.KP,
            2
        )
        // The pairs that follow repeat this pattern for close commission, spread and swap: one
        // entry in instrument currency and one in account currency, each with its own tooltip.
        val value18 = DoublePercentValesType(
            R.string.CQ,
            accountCurrency,
            commissionDetailsModel.openCommissionAcc,
            calculatePercent(notionalValueAccCurrency, commissionDetailsModel.openCommissionAcc),
            R.string.JP,
            2
        )
        val value19 = DoublePercentValesType(
            R.string.fQ,
            instrumentCurrency,
            commissionDetailsModel.closeCommissionAcc * commissionDetailsModel.conversionRate,
            calculatePercent(notionalValueInstCurrency, commissionDetailsModel.closeCommissionAcc * commissionDetailsModel.conversionRate),
            R.string.xP,
            2
        )
        val value20 = DoublePercentValesType(
            R.string.fQ,
            accountCurrency,
            commissionDetailsModel.closeCommissionAcc,
            calculatePercent(notionalValueAccCurrency, commissionDetailsModel.closeCommissionAcc),
            R.string.wP,
            2
        )
        val value21 = DoublePercentValesType(
            R.string.DQ,
            instrumentCurrency,
            commissionDetailsModel.spreadAcc * commissionDetailsModel.conversionRate,
            calculatePercent(notionalValueInstCurrency, commissionDetailsModel.spreadAcc * commissionDetailsModel.conversionRate),
            R.string.OP,
            2
        )
        val value22 = DoublePercentValesType(
            R.string.DQ,
            accountCurrency,
            commissionDetailsModel.spreadAcc,
            calculatePercent(notionalValueAccCurrency, commissionDetailsModel.spreadAcc),
            R.string.PP,
            2
        )
        // The per-day swap in instrument currency times the days held; 1.5 over 4 days gives 6.0.
        val value23 = DoublePercentValesType(
            R.string.EQ,
            instrumentCurrency,
            commissionDetailsModel.swapRateInInstrumentCurrency * daysHeldValue,
            calculatePercent(notionalValueInstCurrency, commissionDetailsModel.swapRateInInstrumentCurrency * daysHeldValue),
            R.string.LP,
            2
        )
        val value24 = DoublePercentValesType(
            R.string.EQ,
            accountCurrency,
            commissionDetailsModel.swapRateInAccountCurrency * daysHeldValue,
            calculatePercent(notionalValueAccCurrency, commissionDetailsModel.swapRateInAccountCurrency * daysHeldValue),
            R.string.MP,
            2
        )
        val value25 = DoublePercentValesType(
            R.string.kQ,
            accountCurrency,
            commissionDetailsModel.swapRateInAccountCurrency * daysHeldValue * (commissionDetailsModel.conversionFee / 100),
            calculatePercent(notionalValueAccCurrency, commissionDetailsModel.swapRateInAccountCurrency * daysHeldValue * (commissionDetailsModel.conversionFee / 100)),
            R.string.BP,
            2
        )
        // Swap and margin adjustment are shown as received, with no scaling by days held.
        val value26 = DoublePercentValesType(
            R.string.zQ,
            accountCurrency,
            commissionDetailsModel.swap,
            calculatePercent(notionalValueAccCurrency, commissionDetailsModel.swap),
            R.string.BP,
            2
        )
        val value27 = DoublePercentValesType(
            R.string.BQ,
            accountCurrency,
            commissionDetailsModel.marginAdjustment,
            calculatePercent(notionalValueAccCurrency, commissionDetailsModel.marginAdjustment),
            R.string.BP,
            2
        )
        // The bold total comes from the subclass calculateCommission, which is called once for the
        // amount and again for its percent of the account notional.
        val value28 = DoubleValBoldType(
            titleRes,
            accountCurrency,
            calculateCommission(commissionDetailsModel, daysHeldValue),
            calculatePercent(notionalValueAccCurrency, calculateCommission(commissionDetailsModel, daysHeldValue)),
            R.string.QP
        )
        // CommissionDetailsModel takes its entries by position. Each pair is passed
        // account-currency entry first (value18 before value17, value20 before value19), so
        // reordering these arguments moves values into other fields.
        return CommissionDetailsModel(
            value1,
            value2,
            value3,
            value4,
            value5,
            value6,
            value7,
            value8,
            value9,
            value10,
            value11,
            value12,
            value13,
            value14,
            value15,
            value16,
            value18,
            value17,
            value20,
            value19,
            value22,
            value21,
            value24,
            value23,
            value25,
            value26,
            value27,
            value28,
        )
    }

    /**
     * Returns the total for the bold entry, in account currency, from the converted model and the
     * days held.
     */
    abstract fun calculateCommission(commissionDetails: CommissionModel, daysValue: Int): Double

    /**
     * Lets subclasses treat a NaN figure as zero before summing.
     */
    protected fun orZeroIfNaN(value: Double) = if (!value.isNaN()) value else 0.0

    /**
     * Gives the absolute amount as a percent of the notional: -5 against 1000 gives 0.5. A zero
     * notional yields infinity, or NaN when the amount is also zero.
     */
    private fun calculatePercent(notionalValue: Double, value: Double) = (abs(value / notionalValue) * 100)

    /**
     * String resource used as the title of the bold total entry.
     */
    @get:StringRes
    abstract val titleRes: Int

    companion object
}
