/*
 * One account's name, amount text and value, indicator theme attribute, currency and selection
 * flag.
 */
package ua.ralnorex.cosmos.ui.myaccounts.chart

data class PieChartDataModel(
	val id: Int,
	val accountName: String,
	val accountAmount: String,
	val accountAmountValue: Double,
	val accountIndicator: Int,
	val accountCurrency: String,
	val isSelectedAccount: Boolean
)
