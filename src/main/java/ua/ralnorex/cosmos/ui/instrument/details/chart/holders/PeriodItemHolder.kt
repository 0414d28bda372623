/*
 * Displays one period chip in a recycler list and reports taps on unselected chips to
 * ChartCallbacks.onPeriodSelected. The click listener is set once in init, and bind stores the
 * latest item, so a tap always reads the current selection state. Each group of view properties is
 * reapplied only when changePayload.isUnchanged returns true for its key.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.holders

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.ralmetro.android.databinding.PeriodListItemBinding
import ua.ralnorex.cosmos.base.setLocalizedTextWithArgsDefaults
import ua.ralnorex.cosmos.base.setBackgroundDrawableRes
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.base.setTextColorAttr
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.chart.listeners.ChartCallbacks
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.PeriodItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class PeriodItemHolder(
    binding: PeriodListItemBinding,
    private val callbacks: ChartCallbacks
) : CosmosViewHolder<PeriodItem, PeriodListItemBinding>(binding) {

    private var item: PeriodItem? = null

    init {
        binding.titleText.setOnSingleClickListener { onItemClick() }
        binding.titleText.setTag("keep_onclick_listeners")
    }

    private fun onItemClick() {
        // This is false both when no item has been bound yet and when the chip is already
        // selected, so in either case a tap does nothing.
        if (item?.isSelected == false) {
            callbacks.onPeriodSelected(item?.type ?: ChartAggregationPeriodEnum.HOUR1)
        }
    }

    override fun bind(item: PeriodItem, changePayload: ChangePayload) {
        this.item = item
        if (changePayload.isUnchanged("name")) {
            binding.titleText.setLocalizedTextWithArgsDefaults(item.name)
        }
        if (changePayload.isUnchanged("background")) {
            // The drawable and its tint both come from the same BackgroundRes, so they are always
            // applied together.
            setBackgroundDrawableRes(binding.titleText, item.background.bgRes)
            setBackgroundTintAttr(binding.titleText, item.background.bgTint)
        }
        if (changePayload.isUnchanged("text_color")) {
            setTextColorAttr(binding.titleText, item.textColorRes)
        }
    }
}
