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

    private val firstValueView: TextView = binding.value
    private val secondValueView: TextView = binding.subtitle
    private val titleView: TextView = binding.title

    init {
        // The item is read when the tap happens. With no bound item, the popup gets an empty title
        // and message resource 0.
        binding.questionMark.root.setOnClickListener {
            navActionHandler?.handle(
                OpenInfoPopup(
                    view = binding.questionMark.root,
                    item = InfoAlertDto(
                        title = getItem()?.name.orEmpty(),
                        message = getItem()?.tooltipValueRes ?: 0,
                        buttonText = R.string.tooltip_ok_button,
                    )
                )
            )
        }
    }

    /**
     * Views are mapped crosswise: the base class's name goes to binding.value, its percent to
     * title and its value to subtitle.
     */
    override fun getNameView(): TextView? = firstValueView

    override fun getPercentView(): TextView? = titleView

    override fun bind(item: OrderCommissionsItem, changePayload: ChangePayload) {
        // The base class fills the text views first; only the icon is handled here.
        super.bind(item, changePayload)
        if (changePayload.isUnchanged("SHOW_DIVIDER_KEY")) {
            binding.icon.setVisibility(
                when {
                    item.isDividerShown -> View.VISIBLE
                    else -> View.GONE
                }
            )
        }
    }

    /**
     * Left empty, so this holder applies no item-dependent typeface.
     */
    override fun applyTypeface(item: OrderCommissionsItem?) {
    }

    override fun getValueView(): TextView? = secondValueView
}
