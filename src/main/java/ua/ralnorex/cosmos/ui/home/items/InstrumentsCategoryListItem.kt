/*
 * Row model for one instrument in home-screen lists. It bundles LiveData display values with fixed
 * flags, tags and a click callback. The companion DiffUtil callback lets a list adapter match rows
 * by itemId and then check whether their contents changed.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

data class InstrumentsCategoryListItem(
    val itemId: String,
    val iconUrl: LiveData<String>,
    val title: LiveData<String>,
    val price: LiveData<String>,
    val chartImageUrl: LiveData<String?>,
    val chartPlaceholder: Int,
    val isTradingHours: Boolean,
    val diff: LiveData<PriceChangeDirection>,
    val diffText: LiveData<LazyString<*>>,
    val netChange: LiveData<LazyString<*>>,
    val onClick: () -> Unit,
    private val showBottomDivider: Boolean,
    val tags: List<String>
) {
    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<InstrumentsCategoryListItem>() {
            // Uses data-class equality over every constructor property, so LiveData holders and
            // the callback are compared as objects rather than by the values they currently hold.
            override fun areContentsTheSame(oldItem: InstrumentsCategoryListItem, newItem: InstrumentsCategoryListItem): Boolean {
                return oldItem == newItem
            }

            // Only itemId decides row identity, so a row whose title or price changed is still the
            // same row.
            override fun areItemsTheSame(oldItem: InstrumentsCategoryListItem, newItem: InstrumentsCategoryListItem): Boolean {
                return oldItem.itemId == newItem.itemId
            }
        }

    }
}
