/*
 * A single amount with no percent, titled by a string resource.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer.model

import androidx.annotation.StringRes

/**
 * tooltipRes comes last, after maximumFractionDigits, so positional arguments differ from the
 * other field types.
 */
data class DoubleValType(
    @StringRes override val titleRes: Int,
    val currencyCode: String = "",
    val value: Double,
    val maximumFractionDigits: Int = 3,
    @StringRes override val tooltipRes: Int = 0
) : FieldType(titleRes, tooltipRes)
