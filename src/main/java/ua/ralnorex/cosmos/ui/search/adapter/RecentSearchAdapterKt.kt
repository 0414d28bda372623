/*
 * Builds the view-binding adapter delegate that draws one recent-search row for a
 * RecentSearchInstrument. Each bind loads the icon with Glide, shows the name and sets two click
 * targets. Tapping the first image removes the symbol from RecentSearchRepository and then hands
 * the item's deleteAction to the navigation handler. Tapping anywhere else on the row hands over
 * its navAction.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemSingleRecentSearchBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.search.item.RecentSearchInstrument
import ua.ralnorex.cosmos.ui.search.repository.RecentSearchRepository

fun recentSearchDelegate(lifecycleOwner: LifecycleOwner, navHandler: NavActionHandler) =
    createItemDelegate(lifecycleOwner, navHandler)

private fun createItemDelegate(
    lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler,
) = adapterDelegateViewBinding<RecentSearchInstrument, RecentSearchInstrument, ItemSingleRecentSearchBinding>(
    { layoutInflater, parent ->
        ItemSingleRecentSearchBinding.inflate(layoutInflater, parent, false)
    },
) {
    onBindHolder(navHandler, this)
}

private fun onBindHolder(
    navHandler: NavActionHandler,
    holder: AdapterDelegateViewBindingViewHolder<RecentSearchInstrument, ItemSingleRecentSearchBinding>,
) = with(holder) {
    // The bind block runs again whenever the holder is reused, so both listeners are replaced and
    // always point at the item currently shown.
    bind {
        Glide.with(context).load(item.iconUrl).placeholder(R.drawable.ic_instrument_placeholder)
            .error(R.drawable.ic_instrument_placeholder)
            .into(binding.imageSecond)

        binding.textLabel.text = item.name
        binding.imageFirst.setOnClickListener {
            // The repository entry is removed before deleteAction is dispatched, so whatever
            // handles that action already sees the shorter list.
            RecentSearchRepository.deleteItem(item.symbol)
            navHandler.handle(item.deleteAction)
        }

        binding.root.setOnClickListener { navHandler.handle(item.navAction) }
    }
}
