/*
 * Compares an old and a new banner and records which parts changed, one flag per key, in a
 * ChangePayload that the holder reads on bind.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup.banner

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver

class StartupBannersPayloadResolver : ChangePayloadResolver<StartupBannerItem> {

    companion object {
        private const val NAV_ACTION_CHANGED = "nav_action_changed"
    }

    override fun resolve(oldItem: StartupBannerItem, newItem: StartupBannerItem): ChangePayload =
        ChangePayload().apply {
            // The holder reads only this key to decide whether to reload the image.
            recordChange(DRAWABLE_ID, oldItem.drawableId != newItem.drawableId)
            recordChange(NAV_ACTION_CHANGED, oldItem.action != newItem.action)
        }
}

/**
 * File-level so the resolver and StartupBannerItemHolder use the same key string.
 */
internal const val DRAWABLE_ID = "drawableId"
