package ua.ralnorex.cosmos.ui.myaccounts.adapter

import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel

/**
 * Totals of the real accounts shown above the list, with the header task and the equity chart
 * state.
 */
data class MyAccountsHeaderItem(
    val task: AccountTaskModel?,
    val pl: Double,
    val plStr: String,
    val equity: Double,
    val equityStr: String,
    val id: Int,
    val bonusStr: String,
    val balanceStr: String,
    val formatPattern: String,
    val isChartExpanded: Boolean,
    val selectedTimeRange: TimeRange
) : MyAccountsItem(id)
