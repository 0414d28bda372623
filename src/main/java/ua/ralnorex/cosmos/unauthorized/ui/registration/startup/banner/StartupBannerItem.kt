/*
 * Describes one startup banner as list data: a drawable resource, its size figures, a horizontal
 * offset and an optional click action.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup.banner

import androidx.annotation.DrawableRes
import ua.ralnorex.cosmos.core.view.recycler.DiffItem
import ua.ralnorex.cosmos.ui.home.banners.BannerAction

data class StartupBannerItem(
    @DrawableRes
    val drawableId: Int,
    val heightRatio: Float,
    val height: Float,
    val width: Float,
    val transitionX: Float,
    val action: BannerAction? = null
) : DiffItem<StartupBannerItem> {

    override fun areContentsTheSame(item: StartupBannerItem) = super.areContentsTheSame(item)

    /**
     * Identity is the drawable alone, so two items with the same image but different sizes or
     * action count as the same item.
     */
    override fun isItemTheSame(otherItem: StartupBannerItem) = this.drawableId == otherItem.drawableId
}
