/*
 * Holds one recommended instrument's display fields, price data and NavAction. Its Differ matches
 * rows by symbol and treats any field change as new content. For a changed row it gives the
 * adapter a Bundle holding only the price fields that differ.
 */
package ua.ralnorex.cosmos.ui.search.item

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

data class RecommendedSearchInstrument(
    val symbol: String,
    val name: String,
    val iconUrl: String,
    val chartImageUrl: String,
    val price: String,
    val priceChange: String,
    val priceChangePositive: Boolean,
    val diff: PriceChangeDirection,
    val navAction: NavAction,
) {
    object Differ : DiffUtil.ItemCallback<RecommendedSearchInstrument>() {
        override fun areItemsTheSame(oldItem: RecommendedSearchInstrument, newItem: RecommendedSearchInstrument): Boolean {
            return oldItem.symbol == newItem.symbol
        }

        override fun areContentsTheSame(oldItem: RecommendedSearchInstrument, newItem: RecommendedSearchInstrument): Boolean {
            return oldItem == newItem
        }

        /**
         * DiffUtil calls this only for rows whose items match but whose contents differ. For
         * example, a price change from 10.5 to 10.7 alone yields a Bundle with just KEY_PRICE.
         */
        override fun getChangePayload(oldItem: RecommendedSearchInstrument, newItem: RecommendedSearchInstrument): Any? {
            // When only name, icon, chart or navAction changed, the Bundle stays empty and null is
            // returned, so no partial payload is sent.
            return Bundle().apply {
                if (oldItem.price != newItem.price) putString(KEY_PRICE, newItem.price)
                if (oldItem.priceChange != newItem.priceChange) putString(KEY_PRICE_CHANGE, newItem.priceChange)
                if (oldItem.priceChangePositive != newItem.priceChangePositive) putBoolean(KEY_PRICE_CHANGE_POSITIVE, newItem.priceChangePositive)
                if (oldItem.diff != newItem.diff) putSerializable(KEY_PRICE_CHANGE_DIFF, newItem.diff)
            }.takeUnless { it.isEmpty }
        }
    }
}
