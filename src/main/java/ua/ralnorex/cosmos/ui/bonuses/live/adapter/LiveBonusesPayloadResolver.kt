/*
 * Works out which parts of a live bonus row differ between an old and a new item, so the view
 * holder can act per field instead of rebinding every view. Each key is stored on the payload with
 * a flag saying whether its value changed.
 */
package ua.ralnorex.cosmos.ui.bonuses.live.adapter

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class LiveBonusesPayloadResolver : ChangePayloadResolver<CosmosInfoItem> {

    /**
     * Any pair where either side is not a LiveBonusItem gets ChangePayload.empty.
     */
    override fun resolve(oldItem: CosmosInfoItem, newItem: CosmosInfoItem): ChangePayload {
        return if (oldItem is LiveBonusItem && newItem is LiveBonusItem) {
            buildPayload(oldItem, newItem)
        } else {
            ChangePayload.empty
        }
    }

    /**
     * Compares resolved output rather than the lazy wrappers, so two items whose inputs differ but
     * render the same text record no change for that key. The background is compared directly,
     * without resolving anything.
     */
    private fun buildPayload(oldItem: LiveBonusItem, newItem: LiveBonusItem) = ChangePayload().also {
        it.recordChange(
            TYPE_KEY,
            oldItem.type.resolve() != newItem.type.resolve(),
        )
        it.recordChange(
            TITLE_KEY,
            oldItem.title.resolve() != newItem.title.resolve(),
        )
        it.recordChange(
            EXPIRED_KEY,
            oldItem.expired.resolve() != newItem.expired.resolve(),
        )
        it.recordChange(
            PROGRESS_PERCENT_KEY,
            oldItem.progressPercent.resolve() != newItem.progressPercent.resolve(),
        )
        it.recordChange(
            PROGRESS_STRING_KEY,
            oldItem.progressString.resolve() != newItem.progressString.resolve(),
        )
        it.recordChange(
            BG_KEY,
            oldItem.background != newItem.background,
        )
    }

    /**
     * These keys are shared with LiveBonusViewHolder, so changing a value here changes both sides
     * together.
     */
    companion object {
        const val TITLE_KEY = "title_key"
        const val TYPE_KEY = "type_key"
        const val PROGRESS_STRING_KEY = "progress_str_key"
        const val PROGRESS_PERCENT_KEY = "progress_float_key"
        const val EXPIRED_KEY = "expired_key"
        const val BG_KEY = "BACKGROUND_KEY"
    }
}
