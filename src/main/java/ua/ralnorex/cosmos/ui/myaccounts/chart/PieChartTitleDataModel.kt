/*
 * Chart total used for slice shares, with its title and price text.
 */
package ua.ralnorex.cosmos.ui.myaccounts.chart

data class PieChartTitleDataModel(
	val title: String,
	val value: Double,
	val price: String
)
