package ua.gartevan.cosmos.ui.order.commissions.data

/**
 * Represents stepper [OrderCommissionsItem]
 *
 * @param name item name
 * @param value current stepper value
 * @param errorMessage error text for the stepper
 * @param minValue stepper min value
 * @param maxValue stepper max value
 * @param tooltipValueRes tooltip resource id
 * @param showDivider show divider in the end of item flag
 */
class OrderCommissionsStepperItem(
    name: String,
    value: Int,
    val errorMessage: String,
    val minValue: Int,
    val maxValue: Int,
    override val tooltipValueRes: Int,
    showDivider: Boolean
) :
    OrderCommissionsItem(name, value.toString(), tooltipValueRes, showDivider)
