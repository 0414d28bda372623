/*
 * Fills one bonus row's views from a CompletedBonusItem, guarding each field with the key string
 * the payload resolver records for it, so both classes must spell those keys identically. Amount,
 * type and date go to the primary, secondary and tertiary texts, state goes to dateText, and the
 * points string goes to statusText.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed.adapter

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CompletedBonusItemBinding

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.gartevan.cosmos.utils.getThemeColor

class CompletedBonusViewHolder(
    private val navHandler: NavActionHandler?,
    binding: CompletedBonusItemBinding
) : DetailsBaseViewHolder<
        CompletedBonusItem,
        CompletedBonusItemBinding
        >(binding) {

    // Holds the most recently bound item and is replaced on every bind.
    private var item: CompletedBonusItem? = null

    override fun bindItem(
        item: CompletedBonusItem,
        changePayload: ChangePayload
    ) {
        this.item = item

        // Each view is written only when isUnchanged returns true for its key, so which fields
        // refresh depends entirely on the payload passed in.
        if (changePayload.isUnchanged("amount_key")) {
            binding.primaryText.text = item.getAmount().resolve()
        }

        if (changePayload.isUnchanged("type_key")) {
            binding.secondaryText.text = item.getBonusType().resolve()
        }

        if (changePayload.isUnchanged("date_string_key")) {
            binding.tertiaryText.text = item.getDateString().resolve()
        }

        if (changePayload.isUnchanged("state_key")) {
            binding.dateText.text = item.getState().resolve()
        }

        if (changePayload.isUnchanged("points_string_key")) {
            binding.statusText.text = item.getPointsString().resolve()
        }

        // The achieved flag sets the binding variable and picks dateText's colour and background:
        // R.attr.a with X when true, R.attr.a1 with Y when false.
        if (changePayload.isUnchanged("achieved_key")) {
            with(binding) {
                setAchieved(item.getAchieved().resolve())
                if (item.getAchieved().resolve()) {
                    dateText.setTextColor(binding.dateText.context.getThemeColor(R.attr.a))
                    dateText.setBackgroundResource(R.drawable.X)
                } else {
                    dateText.setTextColor(binding.dateText.context.getThemeColor(R.attr.a1))
                    dateText.setBackgroundResource(R.drawable.Y)
                }
            }
        }
    }
}
