/*
 * View holder for a details section header with a localized heading, an optional help button and
 * an optional show-more link. bindItem keeps the item so that both click listeners, attached once
 * in init, read the current data at tap time. The help button opens an info popup anchored to
 * itself, and show-more sends the item's navAction. Neither tap sends anything before the first
 * bind.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DetailsHeadItemLayoutBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.HeaderInfoItem

class DetailsHeaderViewHolder(
    private val navHandler: NavActionHandler?,
    binding: DetailsHeadItemLayoutBinding
) : DetailsBaseViewHolder<HeaderInfoItem, DetailsHeadItemLayoutBinding?>(binding) {
    var item: HeaderInfoItem? = null
        private set

    init {
        binding.questionMarkComponent.root.setOnClickListener { v -> onInfoClick(binding, v) }
        binding.questionMarkComponent.root.tag = "keep_onclick_listeners"
        binding.showMoreComponent.root.setOnClickListener { v: View -> onNavClick(v) }
        binding.showMoreComponent.root.tag = "keep_onclick_listeners"
    }

    /**
     * The title comes from headDescRes and the description from hintDescRes, with an empty
     * description when hintDescRes is null; a null navHandler makes the tap do nothing.
     */
    private fun onInfoClick(binding: DetailsHeadItemLayoutBinding, v: View) {
        if (item != null && navHandler != null) {
            navHandler.handle(
                OpenInfoPopup(
                    binding.questionMarkComponent.root,
                    InfoAlertDto(
                        titleText = localizationManager.getText(item!!.headDescRes),
                        descriptionText = item!!.hintDescRes?.let { localizationManager.getText(it) }
                            ?: "",
                        titleRes = R.string.info_popup_title,
                        positiveButtonRes = R.string.HN,
                    )
                )
            )
        }
    }

    private fun onNavClick(v: View) {
        // Does nothing when navAction or navHandler is null.
        item?.navAction?.let { navHandler?.handle(it) }
    }

    override fun bindItem(item: HeaderInfoItem, changePayload: ChangePayload) {
        this.item = item
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding!!.background = item.background
        }
        if (changePayload.isUnchanged("HEAD_DESCRIPTION_RES_KEY")) {
            binding!!.text = localizationManager.getText(item.headDescRes)
        }
        if (changePayload.isUnchanged("NAV_DESCRIPTION_RES_KEY")) {
            // Help button visibility depends on showHelpButton but is refreshed under the
            // navigation description key, not under a key of its own.
            binding!!.questionMarkComponent.root.visibility =
                if (item.showHelpButton) View.VISIBLE else View.GONE
        }
        if (changePayload.isUnchanged("NAV_DESCRIPTION_RES_KEY")) {
            // Show-more is made visible here when navDescriptionRes is set; with a null
            // navDescriptionRes it is hidden.
            item.navDescRes?.let {
                binding!!.showMoreComponent.root.visibility = View.VISIBLE
                binding!!.showMoreComponent.text = localizationManager.getText(it)
            }
            // Together with the let above, each pass through this block sets the show-more
            // visibility one way or the other, so a recycled row does not keep the previous row's
            // state when this block runs.
            if (item.navDescRes == null) {
                binding!!.showMoreComponent.root.visibility = View.GONE
            }
        }
    }
}
