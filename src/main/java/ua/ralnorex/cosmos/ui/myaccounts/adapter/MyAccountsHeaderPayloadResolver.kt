package ua.ralnorex.cosmos.ui.myaccounts.adapter

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

/**
 * Records one key per header section, so MyAccountsHeaderViewHolder rebinds only the sections
 * whose values moved. Rows other than the header get no payload and are bound in full.
 */
class MyAccountsHeaderPayloadResolver : ChangePayloadResolver<MyAccountsItem> {

    override fun resolve(oldItem: MyAccountsItem, newItem: MyAccountsItem): ChangePayload? {
        if (oldItem !is MyAccountsHeaderItem || newItem !is MyAccountsHeaderItem) return null
        val payload = ChangePayload()

        payload.recordChange("equity_key", oldItem.equityStr != newItem.equityStr)
        payload.recordChange(
            "fpl_key",
            oldItem.plStr != newItem.plStr || oldItem.selectedTimeRange != newItem.selectedTimeRange
        )
        payload.recordChange("balance_key", oldItem.balanceStr != newItem.balanceStr)
        payload.recordChange("bonus_key", oldItem.bonusStr != newItem.bonusStr)
        payload.recordChange("task_key", oldItem.task != newItem.task)
        payload.recordChange(
            "chart_data_key",
            oldItem.isChartExpanded != newItem.isChartExpanded ||
                oldItem.selectedTimeRange != newItem.selectedTimeRange ||
                oldItem.formatPattern != newItem.formatPattern
        )
        payload.recordChange("chart_last_point_key", oldItem.equity != newItem.equity)

        return payload
    }
}
