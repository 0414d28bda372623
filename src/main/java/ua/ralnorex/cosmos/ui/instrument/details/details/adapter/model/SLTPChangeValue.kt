/*
 * An immutable snapshot of an attached stop-loss or take-profit order's display fields, built from
 * an order that may be absent. Because it is a data class, its private fields still take part in
 * equals, hashCode and copy, so two snapshots differ whenever any stored field does, even ones
 * callers cannot read.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder
import com.fenvetro.dxmarket.client.model.order.base.value.OrderProtectionValueType
import com.fenvetro.dxmarket.client.model.order.base.value.ProtectionOrderEntryValue

@StabilityInferred(parameters = 0)
data class SLTPChangeValue(
        val plString: String?,
        private val priceString: String?,
        private val protectionValueType: OrderProtectionValueType?,
        private val priceError: String?,
        private val decimalRateValue: Long?,
        val price: ProtectionOrderEntryValue?
) {
    companion object {
        /**
         * A null order yields all-null fields; a price that is not a ProtectionOrderEntryValue
         * makes price, protectionValueType and decimalRateValue null while the string fields are
         * still copied.
         */
        fun fromAttachedOrder(order: AttachedOrder?): SLTPChangeValue {
            val price = order?.price as? ProtectionOrderEntryValue
            return SLTPChangeValue(
                    plString = order?.plString,
                    priceString = order?.priceString,
                    protectionValueType = price?.protectionValueType,
                    priceError = order?.priceError,
                    decimalRateValue = price?.decimalRateValue,
                    price = price
            )
        }
    }
}
