/*
 * Builds the adapter delegate that renders article rows in the paged list. The layout is chosen
 * once, when the delegate is created: EU-markets apps get the EU item binding and others get the
 * standard one, and both bind the same item fields. Each bind fills the header, title and image at
 * once, hides the instrument section, then starts a coroutine in the lifecycle owner's scope. That
 * coroutine collects the item's instrument flow and fills the section in. The root view's tag
 * holds the related symbol, so late updates for a recycled view can be dropped.
 */
@file:JvmName("TCArticlesAdapterKt")

package ua.ralnorex.cosmos.ui.insights.news.articles

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fenvetro.dxmarket.client.util.isMarketsEu
import com.fullstory.FS
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.TcArticleListEuItemBinding
import com.ralmetro.android.databinding.TcArticleListItemBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.common.image.ImageLoadController
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.TCArticleItem

/**
 * Public entry point used by TCArticlesAdapter. The return type is widened to the AdapterDelegate
 * interface, so callers don't see which binding was picked.
 */
fun createItemDelegate(
    lifecycleOwner: LifecycleOwner,
    uiConfigManager: UIConfigManager
): AdapterDelegate<List<PagedListItem>> = itemDelegate(lifecycleOwner, uiConfigManager)

private fun itemDelegate(
    lifecycleOwner: LifecycleOwner,
    uiConfigManager: UIConfigManager
) = when {
    // Evaluated only when itemDelegate runs, so an adapter keeps the layout it was built with even
    // if the app config changes later.
    isMarketsEu(uiConfigManager.app) -> {
        adapterDelegateViewBinding<TCArticleItem, PagedListItem, TcArticleListEuItemBinding>(
            viewBinding = { inflater, parent ->
                TcArticleListEuItemBinding.inflate(inflater, parent, false)
            }
        ) {
            // Holds one job per view holder. This block runs once per created holder, while bind
            // runs on every rebind.
            var instrumentJob: Job? = null
            bind {
                binding.root.setOnClickListener { item.onClick() }
                FS.Resources_setImageResource(binding.headerSection.providerLogo, item.headerData.provider.logoRes)
                binding.headerSection.providerName.setText(item.headerData.provider.apiProviderName)
                binding.title.setText(item.title)
                binding.headerSection.setPublishDate(item.headerData.publishDate)
                binding.headerSection.setShowPublishDate(item.headerData.showPublishDate)
                ImageLoadController(binding.icon, binding.progressBar).loadImage(item.imageUrl)
                // Stays hidden until the flow delivers a matching update, so a recycled view never
                // shows the previous article's instrument.
                binding.instrumentSection.setVisible(false)
                // Must be set before the job starts, because the collector compares each update's
                // symbol against it. With a null relationSymbol the check below never passes, so
                // the section stays hidden.
                binding.root.tag = item.relationSymbol
                // This job lives as long as lifecycleOwner and the previous one is cancelled on
                // rebind. Every update is still checked against the tag.
                instrumentJob?.cancel()
                instrumentJob = lifecycleOwner.lifecycleScope.launch {
                    // With no instrumentData the coroutine ends at once and the section stays
                    // hidden.
                    item.instrumentData?.collect {
                        // Ignore updates once the view has been rebound to another article
                        if (binding.root.tag != null && binding.root.tag == it.symbol) {
                            binding.instrumentSection.change.setPriceChangeColor(it.priceData.direction)
                            binding.instrumentSection.setName(it.name)
                            // percentChangeLazy is resolved on each emission rather than once at
                            // bind time.
                            binding.instrumentSection.setPrice(it.priceData.percentChangeLazy.resolve())
                            binding.instrumentSection.setVisible(it.visible)
                            binding.instrumentSection.setChangeVisible(it.priceData.ready)
                        }
                    }
                }
            }
        }
    }
    else -> {
        // Same flow as the EU branch, differing only in the binding class and in the names of the
        // title and image views.
        adapterDelegateViewBinding<TCArticleItem, PagedListItem, TcArticleListItemBinding>(
            viewBinding = { inflater, parent ->
                TcArticleListItemBinding.inflate(inflater, parent, false)
            }
        ) {
            var instrumentJob: Job? = null
            bind {
                binding.root.setOnClickListener { item.onClick() }
                FS.Resources_setImageResource(binding.headerSection.providerLogo, item.headerData.provider.logoRes)
                binding.headerSection.providerName.setText(item.headerData.provider.apiProviderName)
                binding.articleTitle.setText(item.title)
                binding.headerSection.setPublishDate(item.headerData.publishDate)
                binding.headerSection.setShowPublishDate(item.headerData.showPublishDate)
                ImageLoadController(binding.articleImage, binding.progressBar).loadImage(item.imageUrl)
                binding.instrumentSection.setVisible(false)
                binding.root.tag = item.relationSymbol
                // The previous job is cancelled on rebind. Updates are still filtered
                // by the tag.
                instrumentJob?.cancel()
                instrumentJob = lifecycleOwner.lifecycleScope.launch {
                    item.instrumentData?.collect {
                        // Ignore updates once the view has been rebound to another article
                        if (binding.root.tag != null && binding.root.tag == it.symbol) {
                            binding.instrumentSection.change.setPriceChangeColor(it.priceData.direction)
                            binding.instrumentSection.setName(it.name)
                            binding.instrumentSection.setPrice(it.priceData.percentChangeLazy.resolve())
                            binding.instrumentSection.setVisible(it.visible)
                            binding.instrumentSection.setChangeVisible(it.priceData.ready)
                        }
                    }
                }
            }
        }
    }
}
