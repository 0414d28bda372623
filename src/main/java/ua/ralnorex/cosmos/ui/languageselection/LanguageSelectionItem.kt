/*
 * Describes one row of the language list: its flag and name resources, whether it is selected, and
 * its click action. It also holds the DiffUtil callback a list adapter can use to compare rows.
 */
package ua.ralnorex.cosmos.ui.languageselection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil

data class LanguageSelectionItem(
        @get:DrawableRes val flagResId: Int,
        @get:StringRes val nameResId: Int,
        val isSelected: Boolean,
        val onClick: () -> Unit
) {

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<LanguageSelectionItem>() {

            // A row keeps its identity while its flag and name resources match, even when its
            // selection changes.
            override fun areItemsTheSame(oldItem: LanguageSelectionItem, newItem: LanguageSelectionItem): Boolean {
                return oldItem.flagResId == newItem.flagResId && oldItem.nameResId == newItem.nameResId
            }

            override fun areContentsTheSame(oldItem: LanguageSelectionItem, newItem: LanguageSelectionItem): Boolean {
                // Data class equality, covering all four properties including the onClick
                // function.
                return oldItem == newItem
            }

        }
    }
}
