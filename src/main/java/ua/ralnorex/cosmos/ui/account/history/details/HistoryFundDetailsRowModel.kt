/*
 * Sealed row types for the details list, each passing an itemType for the adapter to switch on.
 * Item passes its own type (0 by default), Foot always passes 1, and PaymentItem passes its type
 * (3 by default).
 */
package ua.ralnorex.cosmos.ui.account.history.details

import ua.ralnorex.cosmos.ui.account.history.details.request.dto.PaymentMethods

sealed class HistoryFundDetailsRowModel(val itemType: Int) {
    data class Item(
        val key: String,
        val value: String = "",
        val subValue: String = "",
        val type: Int = 0
    ) : HistoryFundDetailsRowModel(type)

    data class Foot(val label: String) : HistoryFundDetailsRowModel(1)

    data class PaymentItem(
        var showDivider:Boolean = false,
        val paymentMethod: PaymentMethods,
        val type: Int = 3
    ) : HistoryFundDetailsRowModel(type)

}
