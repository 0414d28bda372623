/*
 * A commissions row with a second, percent string beside its value and a bold-value flag; it shows
 * a divider by default and has no tooltip (0).
 */
package ua.gartevan.cosmos.ui.order.commissions.data

class OrderCommissionsTwoValuesItem(
    name: String,
    value: String,
    val percentValue: String,
    val isValueStyleBold: Boolean = false,
    showDivider: Boolean = true,
    override val tooltipValueRes: Int = 0,
) : OrderCommissionsItem(
    name = name,
    value = value,
    tooltipValueRes = tooltipValueRes,
    showDivider = showDivider,
) {
    companion object
}
