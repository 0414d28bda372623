package ua.ralnorex.cosmos.ui.home.crypto_learning_center

import android.view.LayoutInflater

import androidx.lifecycle.LifecycleOwner

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemCryptoLearningCenterListBinding

import ua.ralnorex.cosmos.common.adapter.HorizontalDividerItemDecoration
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterListItem
import ua.ralnorex.cosmos.ui.home.providers.cryptoLearningCenterAdapter

/**
 * Each row is a titled block with its own nested list. One nested adapter is created per view
 * holder in block, not per bind, and that holder reuses it on every later bind.
 */
class CryptoLearningCenterListAdapter(
    private val application: CosmosApplication,
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (NavAction) -> NavResult,
) : AsyncListDifferDelegationAdapter<CryptoLearningCenterListItem>(
    CryptoLearningCenterListItem.Differ,
    adapterDelegateViewBinding<CryptoLearningCenterListItem, CryptoLearningCenterListItem, ItemCryptoLearningCenterListBinding>(
        { layoutInflater, root -> ItemCryptoLearningCenterListBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is CryptoLearningCenterListItem },
        layoutInflater = { LayoutInflater.from(it.context) },
        block = {
            val adapter = cryptoLearningCenterAdapter(application, lifecycleOwner) { action -> handle(action) }
            var isInitialized = false
            // The nested list is set up only on the first bind of this holder
            bind {
                // isInitialized belongs to one holder. Later binds of that holder skip this block,
                // so the divider decoration is added once instead of stacking on each rebind.
                if (!isInitialized) {
                    binding.itemsList.adapter = adapter
                    binding.itemsList.addItemDecoration(
                        HorizontalDividerItemDecoration(context)
                    )
                    binding.subtitleText.text = localizationManager.getText(R.string.crypto_learning_center_subtitle)
                    binding.titleText.text = localizationManager.getText(R.string.crypto_learning_center_title)
                    // The nested adapter gets item.items only on this holder's first bind; later
                    // items bound to it do not replace the list.
                    adapter.setItems(item.items)
                    isInitialized = true
                }
            }
        },
    )
)
