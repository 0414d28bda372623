/*
 * Models one category tile with a name, an icon as an Int, and a click action, plus a DiffUtil
 * callback for list updates.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.recyclerview.widget.DiffUtil

data class CategoryItem(
    val name: String,
    val icon: Int,
    val onCategoryClick: () -> Unit
) {
    object Differ : DiffUtil.ItemCallback<CategoryItem>() {
        override fun areItemsTheSame(
            oldItem: CategoryItem,
            newItem: CategoryItem
        ) = true

        /**
         * Only name decides content equality, so a changed icon or click lambda alone is not
         * dispatched as a change.
         */
        override fun areContentsTheSame(
            oldItem: CategoryItem,
            newItem: CategoryItem
        ) = oldItem.name == newItem.name
    }
}
