/*
 * Binds a bought/sold trends row: a seek bar shows progressValue, and the left and right labels
 * come from localized strings filled with the bought and sold values. Each part is refreshed only
 * when changePayload.isUnchanged returns true for its keys.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.databinding.DetailsTrendsChartItemLayoutBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.TrendsChartInfoItem
import ua.ralnorex.cosmos.base.setBackgroundRes
import ua.ralnorex.cosmos.base.setBackgroundTint

class DetailsTrendsChartViewHolder(
    binding: DetailsTrendsChartItemLayoutBinding
) : DetailsBaseViewHolder<TrendsChartInfoItem, DetailsTrendsChartItemLayoutBinding>(binding) {

    var item: TrendsChartInfoItem? = null
        private set

    override fun bindItem(item: TrendsChartInfoItem, changePayload: ChangePayload) {
        this.item = item
        with(binding) {
            if (changePayload.isUnchanged("BACKGROUND_KEY")) {
                // A null background leaves the view's current background and tint as they are.
                item.background?.let {
                    setBackgroundRes(root, it.bgRes)
                    setBackgroundTint(root, it.bgTint)
                }
            }
            if (changePayload.isUnchanged("PROGRESS_VALUE_KEY")) {
                // If resolve yields a floating value, toInt drops the fraction, so 62.8 sets
                // progress to 62.
                trendsSeekBar.progress = item.progressValue.resolve().toInt()
            }
            // Either key passing rebuilds the whole label, because the text combines the
            // description resource with the value.
            if (
                changePayload.isUnchanged("SOLD_DESCRIPTION_KEY") ||
                changePayload.isUnchanged("SOLD_VALUE_KEY")
            ) {
                rightText.text = localizationManager3.getText(item.soldDescRes, item.soldValue.resolve())
            }
            if (
                changePayload.isUnchanged("BOUGHT_DESCRIPTION_KEY") ||
                changePayload.isUnchanged("BOUGHT_VALUE_KEY")
            ) {
                leftText.text = localizationManager3.getText(item.boughtDescRes, item.boughtValue.resolve())
            }
        }
    }
}
