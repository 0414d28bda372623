/*
 * The same shape and parameter order as DoublePercentValesType, an amount with a percent.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer.model

import androidx.annotation.StringRes

/**
 * The fraction digits default to two instead of three.
 */
data class DoubleValBoldType(
    @StringRes override val titleRes: Int,
    val currencyCode: String = "",
    val value: Double,
    val percentValue: Double,
    @StringRes override val tooltipRes: Int = 0,
    val maximumFractionDigits: Int = 2
): FieldType(titleRes, tooltipRes)
