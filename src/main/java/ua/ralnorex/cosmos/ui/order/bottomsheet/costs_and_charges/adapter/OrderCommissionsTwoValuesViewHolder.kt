/*
 * Binds the label-and-value rows of the commissions list, for both value and two-values items.
 * Texts go through the three views exposed to the base class; on top of that, the question-mark
 * icon opens an info popup and binding.icon follows the item's divider flag.
 */
package ua.ralnorex.cosmos.ui.order.bottomsheet.costs_and_charges.adapter

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CostsAndChargesItemBinding

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.ui.adapter.BaseOrderCommissionsTwoValuesViewHolder

@StabilityInferred(parameters = 0)
class OrderCommissionsTwoValuesViewHolder(
    binding: CostsAndChargesItemBinding,
    private val navActionHandler: NavActionHandler?
) : BaseOrderCommissionsTwoValuesViewHolder<CostsAndChargesItemBinding>(binding) {

    /**
     * Mapped crosswise: the name text goes into binding.value, the value text into subtitle and
     * the percent into title.
     */
    override val nameView: TextView? = binding.value
    override val valueView: TextView? = binding.subtitle
    override val percentView: TextView? = binding.title

    init {
        // Reads item at click time; with none bound the popup gets an empty title and
        // descriptionRes 0.
        binding.questionMark.root.setOnClickListener {
            navActionHandler?.handle(
                OpenInfoPopup(
                    view = binding.questionMark.root,
                    dto = InfoAlertDto(
                        titleText = item?.name.orEmpty(),
                        descriptionRes = item?.tooltipValueRes ?: 0,
                        positiveButtonRes = R.string.tooltip_ok_button,
                    )
                )
            )
        }
    }

    override fun bindItem(item: OrderCommissionsItem, changePayload: ChangePayload) {
        super.bindItem(item, changePayload)
        // The icon is only touched when the payload's isUnchanged check passes for this key; then
        // GONE hides it and frees its space.
        if (changePayload.isUnchanged("SHOW_DIVIDER_KEY")) {
            binding.icon.setVisibility(
                when {
                    item.isDividerShown -> View.VISIBLE
                    else -> View.GONE
                }
            )
        }
    }

    override fun applyTypeface(item: OrderCommissionsItem) {
    }
}
