/*
 * Model for one banner row. Two items count as the same row when their ids match, while data-class
 * equality compares every field.
 */
package ua.ralnorex.cosmos.ui.home.banners

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class BannerItem(
    val id: Long,
    val title: String,
    val description: String,
    val showDescription: Boolean,
    val imageUrl: String,
    val action: BannerAction,
) : DiffItem<BannerItem> {
    override fun isItemTheSame(otherItem: BannerItem) = id == otherItem.id
}
