/*
 * Builds the adapter delegate that creates and binds heat-ranking rows. onCreateViewHolder
 * inflates the row binding into a HeatRankingViewHolder. onBindViewHolder then either fills every
 * view or applies only the values in a Bundle payload. A click on the row container passes the
 * item's navigation action to the NavActionHandler. The JVM name places these functions in the
 * same class name as the generated predicate and inflater types.
 */
@file:JvmName("HeatRankingAdapterKt")

package ua.ralnorex.cosmos.ui.search.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemSingleHeatRankingSearchBinding

import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument
import ua.gartevan.cosmos.utils.loadBitmap

/**
 * Public entry point that returns the private delegate unchanged.
 */
fun heatRankingDelegate(
    owner: LifecycleOwner,
    handler: NavActionHandler,
): AdapterDelegate<List<RecommendedSearchInstrument>> = itemDelegate(owner, handler)

// A full bind happens when there are no payloads; otherwise the first payload is a Bundle of changed values
private fun itemDelegate(
    lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler,
): AdapterDelegate<List<RecommendedSearchInstrument>> = object : AdapterDelegate<List<RecommendedSearchInstrument>>() {

    // Forwards only the item's navAction; the clicked view is not used.
    private fun handleItemClick(
        navHandler: NavActionHandler,
        item: RecommendedSearchInstrument,
        view: View
    ) {
        navHandler.handle(item.navAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSingleHeatRankingSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeatRankingViewHolder(binding)
    }

    // Claims every position, so every row in an adapter using this delegate gets the heat-ranking
    // layout.
    override fun isForViewType(items: List<RecommendedSearchInstrument>, position: Int): Boolean = true

    override fun onBindViewHolder(
        items: List<RecommendedSearchInstrument>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        // If the holder is some other type, the bind does nothing and returns.
        val binding = (holder as? HeatRankingViewHolder)?.binding ?: return

        if (payloads.isEmpty()) {
            item.run {
                // Loads the icon into arrowIcon and falls back to the placeholder drawable if
                // loading fails.
                Glide.with(binding.container.context)
                    .load(item.iconUrl)
                    .error(R.drawable.ic_instrument_placeholder)
                    .into(binding.arrowIcon)
                // Binding view names differ from their content: valueText shows the name, nameText
                // the price and rankText the change text.
                binding.valueText.text = name
                binding.nameText.text = price
                binding.rankText.text = priceChange
                // The change text is colored by diff, and the same diff tints the chart image
                // below.
                binding.rankText.setPriceChangeColor(diff)

                loadBitmap(binding.badgeIcon, item.chartImageUrl, placeholderRes = R.drawable.chart_placeholder, tintAttr = getDirectionColorAttr(diff))

                // The click listener is replaced on each full bind; payload binds leave the
                // earlier listener in place.
                binding.container.setOnClickListener { view -> handleItemClick(navHandler, item, view) }
            }
            // Returning here is needed, because the payload path reads payloads[0], which would
            // throw on an empty list.
            return
        }

        // Only the first payload is read, and a payload that is not a Bundle changes nothing.
        payloads[0].let {
            if (it is Bundle) {
                // Each key is optional, and a missing key leaves its view as it was. For example,
                // a Bundle holding only "price" updates nameText alone.
                it.getString("price")?.let { text -> binding.nameText.text = text }
                it.getString("priceChange")?.let { text -> binding.rankText.text = text }
                (it.getSerializable("diff") as? PriceChangeDirection)?.let { direction ->
                    binding.rankText.setPriceChangeColor(direction)
                    // The chart is reloaded only when the direction changes, because its tint
                    // depends on the direction.
                    loadBitmap(binding.badgeIcon, item.chartImageUrl, placeholderRes = R.drawable.chart_placeholder, tintAttr = getDirectionColorAttr(direction))
                }
            }

        }
    }
}
