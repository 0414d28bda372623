/*
 * Builds the list adapter delegate for SearchHomeItem rows. It inflates the row binding and keeps
 * the text view in step with the item's live data through the given lifecycle owner. On a click it
 * sends OpenSearch with the shown text as hint.
 */
@file:JvmName("SearchHomeItemProviderKt")

package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.HomeItem
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeSearchItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenSearch
import ua.ralnorex.cosmos.ui.home.items.SearchHomeItem

fun searchHomeItemDelegate(
    lifecycleOwner: LifecycleOwner,
    onNavAction: (NavAction) -> Unit
): AdapterDelegate<List<HomeItem>> = adapterDelegateViewBinding<SearchHomeItem, HomeItem, HomeSearchItemBinding>(
    { inflater, parent ->
        HomeSearchItemBinding.inflate(inflater, parent, false)
    }
) {
    bind {
        item.value.observe(lifecycleOwner) { displayName ->
            binding.textView.text = displayName
        }

        binding.rootLayout.setOnClickListener {
            // The hint comes from the text currently on screen, trimmed, rather than from the
            // item's live data.
            onNavAction(
                OpenSearch(defaultHint = binding.textView.text.toString().trim())
            )
        }
    }
}
