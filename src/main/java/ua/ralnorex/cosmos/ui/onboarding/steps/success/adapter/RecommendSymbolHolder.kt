/*
 * Binds one recommended instrument row, shows whether its symbol is selected, and lets a tap on
 * the icon flip that choice. Selection lives in a map owned by the adapter, so the icon state
 * survives rebinds and recycling. Text, colour and chart views are each refreshed only when
 * changePayload.isUnchanged returns true for the matching key set by RecommendPayloadResolver.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.success.adapter

import android.view.View
import com.ralmetro.android.databinding.OnboardingSuccessRecommendItemBinding
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.gartevan.cosmos.utils.loadChartImage

open class RecommendSymbolHolder(
    binding: OnboardingSuccessRecommendItemBinding,
    private val selectValue: MutableMap<String, Boolean>,
    private val onSelectedChange: () -> Unit
) : CosmosViewHolder<InstrumentItem, OnboardingSuccessRecommendItemBinding>(binding) {

    private var boundItem: InstrumentInfoItem? = null

    /**
     * Clearing the badge image and bound item stops a detached row from keeping the old chart.
     */
    override fun onDetached() {
        super.onDetached()
        boundItem = null
        binding.badge.setImageURI(null)
    }

    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        // Any item that is not an InstrumentInfoItem makes this cast throw ClassCastException.
        item as InstrumentInfoItem
        boundItem = item
        binding.item = item

        // The listener is set again on every bind so it captures the item now shown, not one left
        // over from a recycled row.
        binding.icon.setOnClickListener { toggleSelection(item, it) }
        // A symbol missing from the map shows as not selected.
        binding.icon.isSelected = selectValue[item.symbol] == true

        if (changePayload.isUnchanged("ITEM_NAME")) {
            binding.titleText.text = item.name
        }
        if (changePayload.isUnchanged("sell_text_payload")) {
            binding.subtitleText.text = item.tradeSellBtnTxt
        }
        if (changePayload.isUnchanged("diff_value_payload")) {
            binding.valueText.setPriceChangeColor(item.diff)
        }
        if (changePayload.isUnchanged("absolute_to_percent_payload")) {
            binding.valueText.text = item.diffText
        }
        // The chart reloads if either chart key passes, and its tint follows the direction of
        // diff.
        if (changePayload.isUnchanged("chart_image_payload") || changePayload.isUnchanged("chart_color_payload")) {
            binding.badge.loadChartImage(item.chartImage, item.chartPlaceholder, tintAttr = getDirectionColorAttr(item.diff))
        }
    }

    private fun toggleSelection(item: InstrumentInfoItem, view: View) {
        // A missing entry counts as false, so the first tap on an unregistered symbol selects it.
        selectValue[item.symbol] = !(selectValue[item.symbol] ?: false)
        binding.icon.isSelected = selectValue[item.symbol] == true
        // Notifies the adapter after the map and icon are updated, so the listener sees the new
        // selection.
        onSelectedChange.invoke()
    }

}
