/*
 * Category shortcut row; isItemTheSame compares only id, so a changed name, path or action with
 * the same id counts as the same row.
 */
package ua.ralnorex.cosmos.ui.categories.adapter

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class ShortcutCategoryItem(
    val id: Long,
    val path: String,
    val localizedName: String,
    val navAction: NavAction?,
    val drawableRes: String
) : DiffItem<ShortcutCategoryItem> {
    override fun isItemTheSame(otherItem: ShortcutCategoryItem): Boolean =
        this.id == otherItem.id
}
