/*
 * Binds a LiveBonusItem into its row views, writing each text or progress value from the item's
 * lazy fields. Which fields get written is decided per key by the ChangePayload that
 * LiveBonusesPayloadResolver built.
 */
package ua.ralnorex.cosmos.ui.bonuses.live.adapter

import com.ralmetro.android.databinding.LiveBonusItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder

class LiveBonusViewHolder(
    private val navHandler: NavActionHandler?,
    binding: LiveBonusItemBinding,
) : DetailsBaseViewHolder<LiveBonusItem, LiveBonusItemBinding>(binding) {

    /**
     * Resolves a lazy field only when its key passes isUnchanged, so a field whose key fails that
     * check keeps whatever its view already shows. Keys map to views by code, not by name: title
     * goes to bonusDescription, type to bonusStatus and expired to bonusTitle.
     */
    override fun bindItem(item: LiveBonusItem, changePayload: ChangePayload) {
        this.boundItem = item

        with(changePayload) {
            if (isUnchanged(LiveBonusesPayloadResolver.TITLE_KEY)) {
                binding.bonusDescription.text = item.title.resolve()
            }
            if (isUnchanged(LiveBonusesPayloadResolver.TYPE_KEY)) {
                binding.bonusStatus.text = item.type.resolve()
            }
            if (isUnchanged(LiveBonusesPayloadResolver.PROGRESS_STRING_KEY)) {
                binding.bonusAmount.text = item.progressString.resolve()
            }
            if (isUnchanged(LiveBonusesPayloadResolver.PROGRESS_PERCENT_KEY)) {
                binding.bonusProgress.progress = item.progressPercent.resolve()
            }
            if (isUnchanged(LiveBonusesPayloadResolver.EXPIRED_KEY)) {
                binding.bonusTitle.text = item.expired.resolve()
            }
        }
    }

    private var boundItem: LiveBonusItem? = null
}
