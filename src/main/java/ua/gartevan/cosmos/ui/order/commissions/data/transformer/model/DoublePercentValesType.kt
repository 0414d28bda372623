/*
 * A field that holds an amount and a percent together, with a title and an optional currency and
 * tooltip.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer.model

import androidx.annotation.StringRes

/**
 * Unless a caller passes a value, the amount shows up to three fraction digits.
 */
data class DoublePercentValesType(
    @StringRes override val titleRes: Int,
    val currencyCode: String = "",
    val value : Double,
    val percentValue: Double,
    @StringRes override val tooltipRes: Int = 0,

    val maximumFractionDigits: Int = 3
) : FieldType(titleRes, tooltipRes)
