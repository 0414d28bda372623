/*
 * Compares two versions of a banner and records one flag for an image URL change and one for any
 * change in the whole action. Both flags are stored under the companion keys, and BannerItemHolder
 * reads the image key when rebinding.
 */
package ua.ralnorex.cosmos.ui.home.banners

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class BannersPayloadResolver : ChangePayloadResolver<BannerItem> {

    override fun resolve(oldItem: BannerItem, newItem: BannerItem): ChangePayload {
        return ChangePayload().apply {
            recordChange(IMAGE_URL_CHANGED, oldItem.imageUrl != newItem.imageUrl)
            recordChange(NAV_ACTION_CHANGED, oldItem.action != newItem.action)
        }
    }

    companion object {
        const val IMAGE_URL_CHANGED = "image_url_changed"
        const val NAV_ACTION_CHANGED = "nav_action_changed"
    }
}
