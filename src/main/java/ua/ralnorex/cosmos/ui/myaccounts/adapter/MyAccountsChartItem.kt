package ua.ralnorex.cosmos.ui.myaccounts.adapter

import ua.ralnorex.cosmos.ui.myaccounts.chart.PieChartDataModel
import ua.ralnorex.cosmos.ui.myaccounts.chart.PieChartTitleDataModel

/**
 * The pie chart of the real accounts: its title with the total, and one slice per account.
 */
data class MyAccountsChartItem(
    val id: Int,
    val data: PieChartTitleDataModel,
    val item: List<PieChartDataModel>
) : MyAccountsItem(id)
