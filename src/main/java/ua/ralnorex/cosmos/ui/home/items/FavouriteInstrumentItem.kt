/*
 * Describes one favourite-instrument row for a list adapter. Symbol, name, icon and trading state
 * are fixed, while price, P/L, chart image and price direction are observable holders the row
 * watches. The nested Differ tells DiffUtil which rows match between an old list and a new one.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

data class FavouriteInstrumentItem(
    val symbol: String,
    val name: String,
    val price: CosmosLiveData<String>,
    val pl: CosmosLiveData<String>,
    val iconUrl: String,
    val onInstrumentClick: () -> Unit,
    val chartImage: CosmosLiveData<String>,
    val diff: CosmosLiveData<PriceChangeDirection>,
    val isTradingOpen: Boolean
) {
    /**
     * Rows are matched by name only; symbol is not consulted, so two rows with the same name but
     * different symbols count as one item.
     */
    object Differ : DiffUtil.ItemCallback<FavouriteInstrumentItem>() {
        override fun areItemsTheSame(
            oldItem: FavouriteInstrumentItem,
            newItem: FavouriteInstrumentItem
        ): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: FavouriteInstrumentItem,
            newItem: FavouriteInstrumentItem
        ): Boolean {
            // Data class equality covers every property, including onInstrumentClick and the
            // holder objects. A rebuilt row with new holders or a new lambda may therefore count
            // as changed even when the values it shows are the same.
            return oldItem == newItem
        }
    }
}
