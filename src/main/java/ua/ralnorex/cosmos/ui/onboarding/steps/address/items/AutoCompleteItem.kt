/*
 * One address suggestion row with its click callback, plus the differ a list uses to compare rows.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.items

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil

data class AutoCompleteItem(
    val placeId: String,
    @DrawableRes
    val titleRes: Int,
    val addressName: String,
    val onAutoCompleteItemClick: () -> Unit,
) {
    object Differ : DiffUtil.ItemCallback<AutoCompleteItem>() {

        /**
         * Rows match by place id alone.
         */
        override fun areItemsTheSame(oldItem: AutoCompleteItem, newItem: AutoCompleteItem): Boolean =
            oldItem.placeId == newItem.placeId

        /**
         * Data-class equality includes the click lambda, which compares by identity, so rebuilt
         * rows count as changed.
         */
        override fun areContentsTheSame(oldItem: AutoCompleteItem, newItem: AutoCompleteItem): Boolean =
            oldItem == newItem
    }
}
