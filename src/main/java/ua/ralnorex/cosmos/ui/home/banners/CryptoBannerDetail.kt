/*
 * Model for one banner in the crypto banner lists, with the same fields as BannerItem. Diffing
 * treats two details as the same row when their ids match.
 */
package ua.ralnorex.cosmos.ui.home.banners

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class CryptoBannerDetail(
    val id: Long,
    val title: String,
    val description: String,
    val showDescription: Boolean,
    val imageUrl: String,
    val action: BannerAction,
    ) : DiffItem<CryptoBannerDetail> {
    override fun isItemTheSame(otherItem: CryptoBannerDetail) = id == otherItem.id
}
