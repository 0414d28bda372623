/*
 * Fills a menu row from a MyprofileMenuItem. The title resource goes into subtitleView and the
 * description into titleView. Flags show or hide the arrow, the copy icon and the verify status
 * label. No click listeners are set.
 */
package ua.ralnorex.cosmos.ui.menu.myprofile.holders

import android.view.View.GONE
import android.view.View.VISIBLE
import com.fullstory.FS
import com.ralmetro.android.databinding.MyProfileMenuListItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileItem
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyprofileMenuItem
import ua.gartevan.cosmos.utils.getColorCompat

class MyProfilesMenuItemViewHolder(binding: MyProfileMenuListItemBinding) :
    CosmosViewHolder<MyProfileItem, MyProfileMenuListItemBinding>(binding) {
    override fun bind(item: MyProfileItem, changePayload: ChangePayload) {
        item as MyprofileMenuItem
        binding.run {
            // Long descriptions shrink the text: 21 characters or more give 12sp, and 20 or fewer
            // give 14sp.
            titleView.textSize = if (item.description.length > 20) 12F else 14F

            FS.Resources_setImageResource(icon, item.icon)
            subtitleView.text = context.getText(item.itemTitle)
            titleView.text = item.description
            arrowIcon.visibility = if (item.showRightArrow) VISIBLE else GONE
            iconSecondary.visibility = if (item.showCopyBtn) VISIBLE else GONE
            // The label text is always set from verifyStatus.text, even when showVerifyButton
            // hides the label. Its colour comes from verifyButtonColor.
            valueView.text = context.getText(item.verifyStatus.text)
            valueView.visibility = if (item.showVerifyButton) VISIBLE else GONE
            valueView.setTextColor(valueView.context.getColorCompat(item.verifyButtonColor))
        }
    }
}
