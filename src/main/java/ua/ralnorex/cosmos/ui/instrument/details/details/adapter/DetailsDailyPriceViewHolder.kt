/*
 * View holder for the daily price row, showing a localized title, the resolved price change text
 * and a seek bar whose progress comes from priceChangeProgressValue. Tapping the question mark
 * opens an info popup anchored to that view. The popup's texts come from the item stored by the
 * latest bindItem, so a tap has no effect until bindItem has run.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DetailsDailyPriceItemLayoutBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.DailyPriceInfoItem

class DetailsDailyPriceViewHolder(
    binding: DetailsDailyPriceItemLayoutBinding,
    navHandler: NavActionHandler?
) : DetailsBaseViewHolder<DailyPriceInfoItem, DetailsDailyPriceItemLayoutBinding?>(binding) {
    private var item: DailyPriceInfoItem? = null

    init {
        binding.questionMark.root.setOnClickListener { v ->
            onInfoClick(
                navHandler,
                binding,
                v
            )
        }
    }

    /**
     * The popup title is the localized descRes, and the description is the localized hintDescRes,
     * or an empty description when that is null.
     */
    private fun onInfoClick(
        handler: NavActionHandler?,
        binding: DetailsDailyPriceItemLayoutBinding,
        v: View
    ) {
        if (item != null && handler != null) {
            handler.handle(
                OpenInfoPopup(
                    binding.questionMark.root,
                    InfoAlertDto(
                        titleText = localizationManager.getText(item!!.descRes),
                        descriptionText = item!!.hintDescRes?.let { localizationManager.getText(it) }
                            ?: "",
                        titleRes = R.string.info_popup_title,
                        positiveButtonRes = R.string.HN,
                    )
                )
            )
        }
    }


    override fun bindItem(item: DailyPriceInfoItem, changePayload: ChangePayload) {
        // Stored first so that the info click, which reads item at tap time, matches what is
        // displayed.
        this.item = item
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding!!.background = item.background
        }
        if (changePayload.isUnchanged("")) {
            binding!!.titleView.text = localizationManager.getText(item.descRes)
        }
        if (changePayload.isUnchanged("")) {
            binding!!.subtitleView.text = item.dailyPriceChangeValue.resolve()
        }
        if (changePayload.isUnchanged("")) {
            // Progress is set directly, so the seek bar's own range limits the value shown.
            binding!!.seekBar.progress = item.priceChangeProgressValue.resolve()
        }
    }
}
