/*
 * A plain commissions row that passes its name, value, divider flag and tooltip straight to
 * OrderCommissionsItem.
 */
package ua.gartevan.cosmos.ui.order.commissions.data

class OrderCommissionsValueItem(
    name: String,
    value: String,
    showDivider: Boolean,
    override val tooltipValueRes: Int
) : OrderCommissionsItem(name, value, tooltipValueRes, showDivider)
