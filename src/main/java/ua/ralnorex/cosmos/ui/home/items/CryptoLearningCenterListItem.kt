/*
 * Wraps a batch of learning center articles as a single list row, stamped with the time it was
 * created.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.recyclerview.widget.DiffUtil

data class CryptoLearningCenterListItem(
    val timeMillis: Long = System.currentTimeMillis(),
    val items: List<CryptoLearningCenterItem> = emptyList(),
) {
    object Differ : DiffUtil.ItemCallback<CryptoLearningCenterListItem>() {

        override fun areContentsTheSame(
            oldItem: CryptoLearningCenterListItem,
            newItem: CryptoLearningCenterListItem
        ): Boolean {
            // Compares the timestamps and every article, so editing any one article marks the row
            // as changed.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: CryptoLearningCenterListItem,
            newItem: CryptoLearningCenterListItem
        ): Boolean {
            return oldItem.timeMillis == newItem.timeMillis
        }
    }
}
