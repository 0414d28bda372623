/*
 * Sealed base for the three search-list row types; it exposes each row's loading LiveData as
 * showLoading, and Differ compares rows for DiffUtil.
 */
package ua.ralnorex.cosmos.ui.search.item

import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

sealed class SearchBaseItem(val showLoading: CosmosLiveData<Boolean>) {
    object Differ : DiffUtil.ItemCallback<SearchBaseItem>() {
        override fun areItemsTheSame(oldItem: SearchBaseItem, newItem: SearchBaseItem): Boolean {
            // Only the subtype is compared, so two RecentSearchItem rows count as one item
            // whatever their fields; the when must cover every sealed subtype.
            return when (oldItem) {
                is RecentSearchItem -> newItem is RecentSearchItem
                is RecommendedSearchItem -> newItem is RecommendedSearchItem
                is HeatRankingSearchItem -> newItem is HeatRankingSearchItem
            }
        }

        override fun areContentsTheSame(oldItem: SearchBaseItem, newItem: SearchBaseItem): Boolean {
            return oldItem == newItem
        }
    }
}
