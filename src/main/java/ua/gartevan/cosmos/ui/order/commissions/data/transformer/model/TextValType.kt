/*
 * Commission field holding a text value alongside its title and tooltip resource ids.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer.model

data class TextValType(
    override val titleRes: Int,
    val value: String,
    override val tooltipRes: Int
) : FieldType(titleRes, tooltipRes)
