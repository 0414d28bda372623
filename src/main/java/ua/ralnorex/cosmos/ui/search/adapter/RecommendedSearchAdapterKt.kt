/*
 * Supplies the only adapter delegate for recommended instruments and handles both full and partial
 * binds. With no payload, every view of the row is filled and the click listener is set. With a
 * payload, the first one is read as a Bundle under the keys "price", "priceChange" and "diff", and
 * only those views are updated. A new direction also recolours the change text and reloads the
 * chart tinted to match. These keys must match whatever builds the payload, or partial updates
 * change nothing.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemSingleRecommendedSearchBinding
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.ralnorex.cosmos.ui.search.item.RecommendedSearchInstrument
import ua.gartevan.cosmos.utils.loadBitmap

fun recommendedSearchDelegate(
    lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler,
) =
    createItemDelegate(lifecycleOwner, navHandler)

private fun createItemDelegate(
    lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler,
) = object : AdapterDelegate<List<RecommendedSearchInstrument>>() {

    // Accepts every position, so in an adapter this delegate claims all rows, and any delegate
    // registered after it would never be chosen.
    override fun isForViewType(items: List<RecommendedSearchInstrument>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSingleRecommendedSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecommendedSearchViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<RecommendedSearchInstrument>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        // A holder of any other type ends the bind quietly and leaves the row as it was.
        val viewHolder = holder as? RecommendedSearchViewHolder
        val binding = viewHolder?.binding ?: return

        // The payload list is never null here, so this is the same as an empty check. An empty
        // list means a first bind or a full rebind.
        if (payloads.isNullOrEmpty()) {
            Glide.with(binding.rootLayout.context)
                .load(item.iconUrl)
                .error(R.drawable.ic_instrument_placeholder)
                .into(binding.iconView)

            binding.textThird.text = item.name
            binding.textSecond.text = item.price
            binding.textFirst.text = item.priceChange
            binding.textFirst.setPriceChangeColor(item.diff)

            // The chart tint comes from the price direction, so the chart colour always matches
            // the colour of the change text.
            loadBitmap(
                binding.imageSecond,
                imageUrl = item.chartImageUrl,
                placeholderRes = R.drawable.chart_placeholder,
                tintAttr = getDirectionColorAttr(item.diff)
            )

            binding.rootLayout.setOnClickListener {
                navHandler.handle(item.navAction)
            }
        } else {
            // Only the first payload is read, and any later ones queued for the same bind are
            // ignored. Example: a bundle holding only "price" updates textSecond and leaves the
            // change text, its colour and the chart as they were.
            val latestPayload = payloads[0]
            (latestPayload as? Bundle)?.let { bundle ->
                bundle.getString("price")?.let { binding.textSecond.text = it }
                bundle.getString("priceChange")?.let { binding.textFirst.text = it }
                // A "diff" value that is not a PriceChangeDirection is skipped, so neither the
                // colour nor the chart changes.
                bundle.getSerializable("diff")?.let { priceChange ->
                    if (priceChange is PriceChangeDirection) {
                        binding.textFirst.setPriceChangeColor(priceChange)
                        loadBitmap(
                            binding.imageSecond,
                            imageUrl = item.chartImageUrl,
                            placeholderRes = R.drawable.chart_placeholder,
                            tintAttr = getDirectionColorAttr(priceChange)
                        )
                    }
                }
            }
        }
    }
}
