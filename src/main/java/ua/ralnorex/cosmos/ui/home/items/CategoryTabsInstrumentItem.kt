/*
 * Row model for one instrument inside a category tab. Price and percent change arrive as
 * ready-made strings, alongside a change direction and a selection flag tied to a selection
 * callback. copyWithSelected produces the toggled row, and diffCallback lets a list match rows by
 * id and rebind only when shown fields change.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

/**
 * This is not a data class, so equals compares references; copyWithSelected stands in for copy,
 * and DiffUtil compares fields explicitly.
 */
class CategoryTabsInstrumentItem(
    val id: String,
    val symbol: String,
    val displayName: String,
    val price: String,
    val percentChange: String,
    val priceChangeDirection: PriceChangeDirection,
    val isSelected: Boolean,
    val onCheckedChanged: (Boolean) -> Unit,
    val onClick: () -> Unit
) {

    /**
     * Builds a new instance that keeps every field, including the same lambdas, except isSelected.
     */
    fun copyWithSelected(isSelected: Boolean): CategoryTabsInstrumentItem {
        return CategoryTabsInstrumentItem(
            id = id,
            symbol = symbol,
            displayName = displayName,
            price = price,
            percentChange = percentChange,
            priceChangeDirection = priceChangeDirection,
            isSelected = isSelected,
            onCheckedChanged = onCheckedChanged,
            onClick = onClick
        )
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CategoryTabsInstrumentItem>() {
            override fun areItemsTheSame(
                oldItem: CategoryTabsInstrumentItem,
                newItem: CategoryTabsInstrumentItem
            ): Boolean {
                // Two rows with the same symbol but different ids count as different items.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CategoryTabsInstrumentItem,
                newItem: CategoryTabsInstrumentItem
            ): Boolean {
                // symbol and the callbacks are left out, so a row that differs only by a new
                // onClick lambda reports no change.
                return oldItem.displayName == newItem.displayName &&
                    oldItem.price == newItem.price &&
                    oldItem.percentChange == newItem.percentChange &&
                    oldItem.priceChangeDirection == newItem.priceChangeDirection &&
                    oldItem.isSelected == newItem.isSelected
            }
        }
    }
}
