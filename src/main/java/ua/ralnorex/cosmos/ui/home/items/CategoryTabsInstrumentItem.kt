package ua.ralnorex.cosmos.ui.home.items

import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

/**
 * A plain class, so equality is by identity, and the DiffUtil callback below does the comparing.
 */
class CategoryTabsInstrumentItem(
    val id: String,
    val symbol: String,
    val title: String,
    val price: String,
    val diffText: String,
    val diff: PriceChangeDirection,
    val isSelected: Boolean,
    val onCheckedChanged: (CategoryTabsInstrumentItem) -> Unit,
    val onClick: () -> Unit
) {

    /**
     * Returns a new instance that reuses the same callbacks, so only the selection changes.
     */
    fun copyWithSelected(isSelected: Boolean): CategoryTabsInstrumentItem {
        return CategoryTabsInstrumentItem(
            id = id,
            symbol = symbol,
            title = title,
            price = price,
            diffText = diffText,
            diff = diff,
            isSelected = isSelected,
            onCheckedChanged = onCheckedChanged,
            onClick = onClick
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryTabsInstrumentItem>() {
            override fun areItemsTheSame(
                oldItem: CategoryTabsInstrumentItem,
                newItem: CategoryTabsInstrumentItem
            ): Boolean {
                // id alone identifies a row. Symbol and title changes keep the same row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CategoryTabsInstrumentItem,
                newItem: CategoryTabsInstrumentItem
            ): Boolean {
                // Callbacks and symbol are left out, so new lambdas with equal display fields
                // cause no rebind.
                return oldItem.title == newItem.title &&
                    oldItem.price == newItem.price &&
                    oldItem.diffText == newItem.diffText &&
                    oldItem.diff == newItem.diff &&
                    oldItem.isSelected == newItem.isSelected
            }
        }

        fun getDiffCallback(): DiffUtil.ItemCallback<CategoryTabsInstrumentItem> = DIFF_CALLBACK
    }
}
