/*
 * Commission field holding a percentage as a Double; the tooltip id defaults to 0 and
 * maximumFractionDigits defaults to 3.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer.model

data class PercentType(
    override val titleRes: Int,
    val value: Double,
    override val tooltipRes: Int = 0,
    val maximumFractionDigits: Int = 3
) : FieldType(titleRes, tooltipRes)
