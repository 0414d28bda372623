/*
 * Builds the per-field change map that CompletedBonusViewHolder consults when rebinding a row. For
 * two CompletedBonusItems it resolves every lazy value on both sides and records, under a fixed
 * key, whether they differ, plus whether the backgrounds differ. Any other pair of items gets an
 * empty payload.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed.adapter

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class CompletedBonusesPayloadResolver : ChangePayloadResolver<CosmosInfoItem> {

    private fun createPayload(
        oldItem: CompletedBonusItem,
        newItem: CompletedBonusItem
    ) = ChangePayload().apply {
        // Resolving here runs each transformation during diffing; for example, amounts resolving
        // to "10" and "12" record true under "amount_key".
        recordChange(
            "amount_key",
            oldItem.getAmount().resolve() != newItem.getAmount().resolve()
        )
        recordChange(
            "type_key",
            oldItem.getBonusType().resolve() != newItem.getBonusType().resolve()
        )
        recordChange(
            "date_string_key",
            oldItem.getDateString().resolve() != newItem.getDateString().resolve()
        )
        recordChange(
            "state_key",
            oldItem.getState().resolve() != newItem.getState().resolve()
        )
        recordChange(
            "points_string_key",
            oldItem.getPointsString().resolve() != newItem.getPointsString().resolve()
        )
        recordChange(
            "achieved_key",
            oldItem.getAchieved().resolve() != newItem.getAchieved().resolve()
        )
        recordChange(
            "BACKGROUND_KEY",
            oldItem.background != newItem.background
        )
    }

    /**
     * The is-checks smart-cast both arguments, so createPayload receives the concrete item type.
     */
    override fun resolve(
        oldItem: CosmosInfoItem,
        newItem: CosmosInfoItem
    ) =
        if (oldItem !is CompletedBonusItem || newItem !is CompletedBonusItem) ChangePayload.empty
        else createPayload(oldItem, newItem)
}
