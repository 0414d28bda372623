/*
 * Sealed base for commission field kinds, each carrying title and tooltip resource ids.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer.model

sealed class FieldType(open val titleRes: Int, open val tooltipRes: Int) {
    companion object
}
