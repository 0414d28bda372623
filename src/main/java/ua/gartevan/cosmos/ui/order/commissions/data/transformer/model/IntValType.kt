/*
 * Commission field holding an integer value alongside its title and tooltip resource ids.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer.model

data class IntValType(
    override val titleRes: Int,
    val value: Int,
    override val tooltipRes: Int
) : FieldType(titleRes, tooltipRes)
