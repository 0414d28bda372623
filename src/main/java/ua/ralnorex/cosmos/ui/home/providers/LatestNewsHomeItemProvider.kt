/*
 * Builds the home feed's latest-news item and the list delegate that draws its article rows.
 * Refresh signals come from three sources: the start of loading, each non-empty language value and
 * each category pick. The provider turns each signal into a news load for the current category,
 * publishes at most seven mapped articles and clears the loading flag. The delegate binds each
 * article row and keeps one coroutine per row view that streams instrument data into it. That
 * coroutine is cancelled when the row is rebound or recycled.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.map
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.api.http.freeform.news.dto.ArticleEntity
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsNews
import ua.ralnorex.cosmos.core.action.navigation.OpenTCArticle
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem
import ua.ralnorex.cosmos.ui.home.news.HomeNewsDataStorage
import ua.ralnorex.cosmos.ui.insights.news.NewsDataStorage
import ua.ralnorex.cosmos.ui.insights.news.NewsFilters
import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory
import ua.ralnorex.cosmos.ui.insights.news.utils.TCArticlesTransformer
import ua.ralnorex.cosmos.ui.pagedlist.PagedListParams
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.TCArticleItem
import ua.gartevan.cosmos.utils.logDebug
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeTcArticleListItemBinding
import kotlinx.coroutines.flow.collect
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.common.image.ImageLoadController
import ua.ralnorex.cosmos.ui.insights.news.model.ArticleInstrumentData
import ua.gartevan.cosmos.utils.setVisibleOrGone
import java.util.WeakHashMap

class LatestNewsHomeItemProvider(
    private val newsDataStorage: NewsDataStorage,
    private val articlesTransformer: TCArticlesTransformer,
    private val analyticsManager: BaseAnalyticsManager,
    private val localizationManager: LocalizationManager,
    private val homeNewsDataStorage: HomeNewsDataStorage
) : HomeFeedItemProvider {

    override var item: HomeItem? = null

    /**
     * Each load reads this when it builds its filter, so a change takes effect on the next refresh
     * signal. The created item gets the value current at creation time.
     */
    private var category = TCArticleCategory.INDICES

    /**
     * Starts true. A category pick sets it back to true, and it turns false once a load result is
     * published.
     */
    private val loadingData = CosmosLiveData(true)

    /**
     * Conflated, so several signals sent while a load runs merge into one further load, which uses
     * the latest category.
     */
    private val refreshChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * Only the feed-loading job is added here; the language listener is launched in the given
     * scope but is not tracked.
     */
    override val jobs = mutableListOf<Job>()

    override val type: HomeFeedType = HomeFeedType.NEWS

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        val liveData = CosmosLiveData<List<TCArticleItem>>()
        scope.launch {
            // Blank language values are skipped. Every other value queues a refresh, including the
            // first, which comes on top of the initial load from onStart.
            localizationManager.langFlow
                .filter { it.isNotEmpty() }
                .collect {
                    logDebug("LatestNewsHomeItemProvider doOnLanguageChange")
                    // send does not suspend; a pending signal is kept until the refresh flow
                    // receives it.
                    refreshChannel.send(Unit)
                }
        }

        // Loading runs on Dispatchers.Default, and its job is kept in jobs.
        jobs.add(scope.launch(Dispatchers.Default) {
            setupFlow(onError, liveData, onNavAction)
        })

        // The empty flag is derived from the article list, so it changes only after a load
        // publishes.
        return LatestNewsHomeItem(
            HomeItemHeader(type.titleResId, { openInsightsNews(onNavAction) }),
            liveData,
            liveData.map { it.isEmpty() },
            loadingData,
            category,
            ::onCategorySelected
        )
    }

    /**
     * Tracks the see-all event first, then navigates to the news screen with an empty list.
     */
    private fun openInsightsNews(onNavAction: (NavAction) -> Unit) {
        analyticsManager.trackEvent(seeAllClickEvent(Tab.Messages))
        onNavAction(OpenInsightsNews(emptyList()))
    }

    private fun onCategorySelected(newCategory: TCArticleCategory) {
        // The flag is raised before the category changes, so the row shows loading until the load
        // for the new category publishes.
        loadingData.setValueIfChanged(true)
        category = newCategory
        // trySend does not suspend, so this can be called from the category callback. The conflated
        // channel keeps one pending signal, so a signal sent during a load is not lost.
        refreshChannel.trySend(Unit)
    }

    private suspend fun setupFlow(
        onError: () -> Unit,
        liveData: CosmosLiveData<List<TCArticleItem>>,
        onNavAction: (NavAction) -> Unit
    ) {
        // coroutineScope keeps setupFlow suspended for as long as the refresh flow is being
        // collected.
        coroutineScope {
            // Load once right away, then again on every refresh signal
            refreshChannel.receiveAsFlow()
                .onStart { emit(Unit) }
                .map { PagedListParams<NewsFilters?>(0, false, NewsFilters(listOf(category))) }
                .map(newsDataStorage::getPagedData)
                .retryWhen { cause, attempt ->
                    logDebug("LatestNewsHomeItemProvider retryWhen cause = ${cause.message}, attempt = $attempt")
                    // attempt counts from 0, so attempts 0, 1 and 2 retry and the fourth failure
                    // reaches catch. Each retry collects the upstream again, so onStart emits and
                    // the current category loads at once.
                    attempt < 3
                }
                .catch { logDebug("LatestNewsHomeItemProvider error ${it.message}") }
                .collect { result ->
                    logDebug("LatestNewsHomeItemProvider collect ${result.items.size}")
                    processResult(result, onError, liveData, onNavAction)
                }
        }
    }

    private fun processResult(
        result: PagedListResult<ArticleEntity>,
        onError: () -> Unit,
        liveData: CosmosLiveData<List<TCArticleItem>>,
        onNavAction: (NavAction) -> Unit
    ) {
        // Only the first seven results are mapped, and items the transformer maps to null are
        // dropped. Example: ten results with two unmappable among the first seven give five items.
        val insightsNews = result.items
            .take(7)
            .mapNotNull { article ->
                articlesTransformer.mapArticleEntity(
                    article = article,
                    onClick = { openArticle(onNavAction, it) }
                )
            }

        liveData.setValueIfChanged(insightsNews)
        // The article list is set before the loading flag is cleared.
        loadingData.setValueIfChanged(false)
    }

    private fun openArticle(onNavAction: (NavAction) -> Unit, articleEntity: ArticleEntity) {
        // An article without an id is ignored: no event is tracked and no navigation happens.
        articleEntity.id?.let { articleId ->
            analyticsManager.trackEvent(elementClickEvent())
            onNavAction(OpenTCArticle(articleId))
        }
    }
}

/**
 * Seven categories in a fixed order; nothing in this file reads this list.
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
 * Handles only TCArticleItem entries of the mixed paged list.
 */
private fun itemDelegate(
    owner: LifecycleOwner,
    manager: UIConfigManager,
    handle: (Any?) -> Unit): AdapterDelegate<List<PagedListItem>> =
    adapterDelegateViewBinding<TCArticleItem, PagedListItem, HomeTcArticleListItemBinding>(
        { inflater, parent -> createBinding(inflater, parent) },
        { item: PagedListItem, _: List<PagedListItem>, _: Int -> item is TCArticleItem },
        {
            LayoutInflater.from(it.context)
        }
    )
    { bindHolder(owner, this) }

/**
 * Holds one update job per row root view. Weak keys let an entry go once its view is collected.
 * The job is cancelled on rebind and on recycle, so a view never has two collectors.
 */
private val articleUpdateJobs = WeakHashMap<View, Job>()

private fun bindHolder(
    owner: LifecycleOwner,
    holder: AdapterDelegateViewBindingViewHolder<TCArticleItem, HomeTcArticleListItemBinding>
) {
    // Recycling cancels the row's stream, so a detached view stops receiving instrument updates.
    holder.onViewRecycled { articleUpdateJobs.remove(holder.binding.root)?.cancel() }
    holder.bind {
        bindItem(holder, owner, it)
    }
}

private fun bindItem(
    holder: AdapterDelegateViewBindingViewHolder<TCArticleItem, HomeTcArticleListItemBinding>,
    owner: LifecycleOwner,
    payloads: List<Any>) {
    holder.apply {

        binding.apply {
            root.setOnClickListener { onItemClick(holder, it) }

            subtitleView.text = item.title
            titleView.text = item.headerData.publishDate
            titleView.setVisibleOrGone(item.headerData.showPublishDate)

            ImageLoadController(iconView, progressBar).loadImage(item.imageUrl)

            // The instrument section stays hidden until an update with visible true arrives for
            // this row.
            contentLayout.visibility = View.GONE
            // Holds the symbol this row now shows; updateArticle compares it with each update's
            // symbol.
            root.tag = item.relationSymbol

            // Updates arrive asynchronously; the tag guards against a recycled view
            articleUpdateJobs.remove(root)?.cancel()
            // Runs in the owner's lifecycle scope, so it also ends when the owner is destroyed.
            // When instrumentData is null the job finishes at once.
            articleUpdateJobs[root] = owner.lifecycleScope.launch {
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

/**
 * The clicked view is unused; the bound item's own onClick decides what happens.
 */
private fun onItemClick (
    holder: AdapterDelegateViewBindingViewHolder<TCArticleItem, HomeTcArticleListItemBinding>,
    view: View
) = holder.item.onClick()

/**
 * Inflated without attaching to the parent, since the RecyclerView attaches the row itself.
 */
private fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
    HomeTcArticleListItemBinding.inflate(inflater, parent, false)

private suspend fun updateArticle(holder: AdapterDelegateViewBindingViewHolder<TCArticleItem, HomeTcArticleListItemBinding>,
                                                   data: ArticleInstrumentData) = holder.binding.apply {
    // Example: a row rebound from symbol A to B has tag B, so a late update for A is skipped. A
    // null tag skips every update.
    if ((root.tag != null) && (root.tag == data.symbol)) {
        changeView.setPriceChangeColor(data.priceData.direction)

        valueView.text = data.name

        changeView.text = data.priceData.percentChangeLazy.resolve()
        contentLayout.setVisibleOrGone(data.visible)
        // The toolbar section shows only while price data is not ready, and changeView only once
        // it is, so exactly one of the two is visible.
        toolbarSection.root.setVisibleOrGone(!data.priceData.ready)

        changeView.setVisibleOrGone(data.priceData.ready)
    }
}
