/*
 * Recent-search entry with display fields and two NavAction values; its Differ lets DiffUtil match
 * rows by symbol.
 */
package ua.ralnorex.cosmos.ui.search.item

import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.core.action.navigation.NavAction

data class RecentSearchInstrument(
    val symbol: String,
    val name: String,
    val iconUrl: String,
    val deleteAction: NavAction,
    val navAction: NavAction,
) {
    object Differ : DiffUtil.ItemCallback<RecentSearchInstrument>() {
        override fun areItemsTheSame(oldItem: RecentSearchInstrument, newItem: RecentSearchInstrument): Boolean {
            return oldItem.symbol == newItem.symbol
        }

        override fun areContentsTheSame(oldItem: RecentSearchInstrument, newItem: RecentSearchInstrument): Boolean {
            // Data-class equality also compares both NavAction fields, so distinct but unequal
            // action instances count as changed content.
            return oldItem == newItem
        }
    }
}
