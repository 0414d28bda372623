package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.ralmetro.android.databinding.HomeTcArticleListItemBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.common.image.ImageLoadController
import ua.ralnorex.cosmos.ui.insights.news.model.ArticleInstrumentData
import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory
import ua.ralnorex.cosmos.ui.pagedlist.items.TCArticleItem
import ua.gartevan.cosmos.utils.setVisibleOrGone

/**
 * Seven article categories in a fixed order; anything built from this list keeps this order.
 */
val categories = listOf(
    TCArticleCategory.INDICES,
    TCArticleCategory.SHARES,
    TCArticleCategory.CURRENCIES,
    TCArticleCategory.COMMODITIES,
    TCArticleCategory.CRYPTOS,
    TCArticleCategory.ETFS,
    TCArticleCategory.BONDS
)

fun latestNewsDelegate(
    owner: LifecycleOwner,
    manager: UIConfigManager,
    handle: (Any?) -> Unit) =
    itemDelegate(owner, manager, handle)

/**
 * Claims only TCArticleItem entries. The inflater comes from the parent's context.
 */
private fun itemDelegate(
    owner: LifecycleOwner,
    manager: UIConfigManager,
    handle: (Any?) -> Unit): AdapterDelegate<List<Any>> =
    DslViewBindingListAdapterDelegate<TCArticleItem, Any, HomeTcArticleListItemBinding>(
        { inflater, parent -> createBinding(inflater, parent) },
        { item: Any, _: List<Any>, _: Int -> item is TCArticleItem },
        { bindHolder(owner, this) }
    )
    {
        LayoutInflater.from(it.context)
    }

private fun bindHolder(
    owner: LifecycleOwner,
    holder: AdapterDelegateViewBindingViewHolder<TCArticleItem, HomeTcArticleListItemBinding>
) = holder.bind {
    bindItem(holder, owner, it)
}

private fun bindItem(
    holder: AdapterDelegateViewBindingViewHolder<TCArticleItem, HomeTcArticleListItemBinding>,
    owner: LifecycleOwner,
    payloads: List<Any>) {
    holder.apply {

        binding.apply {
            // The listener reads holder.item when clicked, so a rebound row opens its current
            // article, not the one bound first.
            root.setOnClickListener { onItemClick(holder, it) }

            subtitleView.text = item.title
            titleView.text = item.headerData.text
            titleView.setVisibleOrGone(item.headerData.isVisible)

            ImageLoadController(iconView, progressBar).loadImage(item.imageUrl)

            // Hidden on every bind so a recycled row shows no old price data until a matching
            // update arrives.
            contentLayout.visibility = View.GONE
            // updateArticle compares incoming data.symbol with this tag.
            root.tag = item.relationSymbol

            // Updates arrive asynchronously; the tag guards against a recycled view
            owner.lifecycleScope.launch {
                // A null instrumentData collects nothing, so contentLayout stays hidden.
                item.instrumentData?.collect {
                    updateArticle(
                        holder,
                        it
                    )
                }
            }
        }
    }
}

private fun onItemClick (
    holder: AdapterDelegateViewBindingViewHolder<TCArticleItem, HomeTcArticleListItemBinding>,
    view: View
) = holder.item.onClick()

private fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
    HomeTcArticleListItemBinding.inflate(inflater, parent, false)

private suspend fun updateArticle(holder: AdapterDelegateViewBindingViewHolder<TCArticleItem, HomeTcArticleListItemBinding>,
                                                   data: ArticleInstrumentData) = holder.binding.apply {
    // Updates whose symbol differs from the row's current tag are dropped. The null check stops
    // null-symbol data from matching a row whose relationSymbol is null.
    if ((root.tag != null) && (root.tag == data.symbol)) {
        setPriceChangeColor(changeView, data.priceData.change)

        valueView.text = data.name

        changeView.text = data.priceData.changeLabel.text
        contentLayout.setVisibleOrGone(data.visible)
        // The toolbar section and changeView are always shown opposite to each other, depending on
        // hasPrice.
        toolbarSection.root.setVisibleOrGone(!data.priceData.hasPrice)

        changeView.setVisibleOrGone(data.priceData.hasPrice)
    }
}
