/*
 * Describes one learning center article and lets a list adapter decide which articles changed.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

data class CryptoLearningCenterItem(
    val id: Int,
    val slug: String?,
    val publishTime: String?,
    val title: String,
    val content: String,
    val local: String,
    val author: String?,
    val cover: String?
) : Serializable {

    /**
     * A row counts as the same entry when the ids match, and as unchanged only when every
     * constructor field is equal under the data class equals.
     */
    object Differ : DiffUtil.ItemCallback<CryptoLearningCenterItem>() {

        override fun areContentsTheSame(
            oldItem: CryptoLearningCenterItem,
            newItem: CryptoLearningCenterItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: CryptoLearningCenterItem,
            newItem: CryptoLearningCenterItem
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
