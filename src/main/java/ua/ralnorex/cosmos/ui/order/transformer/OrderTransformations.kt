/*
 * Holds transformation objects that turn order data into display values: currency strings built
 * from the account's format pattern and the app's separator, a string resource picked by order
 * side, and flags for the limit/stop, stop loss and take profit controls. Null order inputs fall
 * back to false or to the non-buy branch instead of failing. The stop loss/take profit change text
 * goes through two private helpers that choose between a raw decimal and a currency-formatted
 * profit/loss string.
 */
package ua.ralnorex.cosmos.ui.order.transformer

import com.fenvetro.dxmarket.client.model.order.base.MarketOrder
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmarket.client.model.order.base.value.OrderProtectionValueType
import com.fenvetro.dxmarket.client.model.order.base.value.ProtectionOrderEntryValue
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.type.transformer.BoolTransformation
import ua.ralnorex.cosmos.core.type.transformer.IntTransformation
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.model.SLTPChangeValue

class OrderTransformations(val app: CosmosApplication) {

    /**
     * Reads the account's format pattern and the separator on each call, so a change to either
     * shows up on the next transform.
     */
    val currencyTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long) =
            ValueFormatUtils.formatCurrency(value, app.account.currencyFormatPattern, ValueFormatUtils.separator(app))
    }

    /**
     * A null order, or any order whose isBuy is false, gets the second resource.
     */
    val limitTitleTransformation = object : IntTransformation<ProtectedOrder?> {
        override fun transform(value: ProtectedOrder?) =
            if (value?.isBuy == true) R.string.uP else R.string.zR
    }

    /**
     * True for every non-market order and also for null, since null is not a MarketOrder.
     */
    val limitStopEnabledTransformation = object : BoolTransformation<ProtectedOrder?> {
        override fun transform(value: ProtectedOrder?) =
            value !is MarketOrder
    }

    /**
     * Reflects only isOthStopLossEnabled; a null order yields false.
     */
    val stopLossEnabledTransformation = object : BoolTransformation<ProtectedOrder?> {
        override fun transform(value: ProtectedOrder?) =
            value?.isOthStopLossEnabled ?: false
    }

    private val stopLossActiveTransformation = object : BoolTransformation<ProtectedOrder?> {
        override fun transform(value: ProtectedOrder?) =
            (value?.isStopLossEnabled ?: false) && (value?.isOthStopLossEnabled ?: false)
    }

    val takeProfitEnabledTransformation = object : BoolTransformation<ProtectedOrder?> {
        override fun transform(value: ProtectedOrder?) =
            value?.isOthTakeProfitEnabled ?: false
    }

    private val takeProfitActiveTransformation = object : BoolTransformation<ProtectedOrder?> {
        override fun transform(value: ProtectedOrder?) =
            value != null && value.isTakeProfitEnabled && value.isOthTakeProfitEnabled
    }

    /**
     * Returns an empty string when price is null; otherwise the price's protection value type
     * decides the format.
     */
    val sltpChangeTransformation = object : StringTransformation<SLTPChangeValue> {
        override fun transform(value: SLTPChangeValue) =
            value?.price?.let { formatOrderProtection(value.plString, it) } ?: ""
    }

    /**
     * For MONEY the decimal rate value is printed without currency formatting and plString is
     * ignored; every other type formats plString as currency, with a null plString swapped for an
     * empty string before parsing.
     */
    private fun formatOrderProtection(plString: String?, orderEntryValue: ProtectionOrderEntryValue): String =
        when (orderEntryValue.protectionValueType) {
            OrderProtectionValueType.MONEY ->
                LongDecimal.toString(orderEntryValue.decimalRateValue)
            else ->
                formatCurrencyValue(plString ?: "")
        }

    /**
     * Parses the string into a LongDecimal, then formats it with the same pattern and separator
     * that currencyTransformation uses.
     */
    private fun formatCurrencyValue(value: String): String {
        return ValueFormatUtils.formatCurrency(
            LongDecimal.parse(value),
            app.account.currencyFormatPattern,
            ValueFormatUtils.separator(app)
        )
    }

    private val balanceTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long) =
            ValueFormatUtils.formatCurrency(value, app.account.currencyFormatPattern, ValueFormatUtils.separator(app))
    }

    private val quantityTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long) =
            ValueFormatUtils.formatCurrency(value, app.account.currencyFormatPattern, ValueFormatUtils.separator(app))
    }

}
