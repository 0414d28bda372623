/*
 * Shows one news article picked by id from NewsDataStorage and keeps the screen's LiveData in step
 * with it. selectArticle feeds selectedArticleId. A source registered on trigger then finds the
 * article, logs an analytics event, restarts the trade panel stream and publishes the title,
 * header, image, content and previous/next panel. To have the arrow event record its direction,
 * setDirection must be called before selectArticle, and the direction is reset after one use.
 * Language changes push a Unit through refreshChannel, which the view reads via getRefreshFlow.
 * Click handlers reuse the current title and instruments for their events.
 */
package ua.ralnorex.cosmos.ui.insights.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.NewsArticleArrowClickedEvent
import ua.ralnorex.cosmos.analytics.events.NewsArticleClickedEvent
import ua.ralnorex.cosmos.analytics.events.NewsArticleInstrumentClickEvent
import ua.ralnorex.cosmos.analytics.events.NewsArticleOrderClickEvent
import ua.ralnorex.cosmos.analytics.events.NewsArticleSeeMoreEvent
import ua.ralnorex.cosmos.api.http.freeform.news.dto.ArticleEntity
import ua.ralnorex.cosmos.api.http.freeform.news.dto.InstrumentEntity
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.OpenTCArticle
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.insights.news.model.TCHeaderData
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.insights.news.articles.ArticleDirection
import ua.ralnorex.cosmos.ui.insights.news.details.TCArticleDetailsStateEditor
import ua.ralnorex.cosmos.ui.insights.news.details.TCArticleDetailsViewState
import ua.ralnorex.cosmos.ui.insights.news.details.TCArticleNavPanelData
import ua.ralnorex.cosmos.ui.insights.news.utils.TCArticlesTransformer
import ua.ralnorex.cosmos.ui.insights.tradepanel.TradePanelComponentModel
import ua.ralnorex.cosmos.ui.insights.tradepanel.TradePanelModel

class TCArticleViewModel(
    private val tradePanelModel: TradePanelComponentModel,
    private val articlesTransformer: TCArticlesTransformer,
    private val analyticsManager: BaseAnalyticsManager,
    private val newsDataStorage: NewsDataStorage,
    languageChangeStreamOwner: LanguageChangeStreamOwner
) : CosmosViewModel(), TCArticleDetailsViewState, TCArticleDetailsStateEditor {

    // ── Private ───────────────────────────────────────────────────────────────

    private var articleJob: Job? = null
    /**
     * Created with no capacity, so each send waits until a collector of getRefreshFlow takes the
     * value.
     */
    private val refreshChannel: Channel<Unit> = Channel()

    // ── Source LiveData ───────────────────────────────────────────────────────

    private val selectedArticleId = CosmosLiveData<String>()

    // ── UI state ──────────────────────────────────────────────────────────────

    private val titleData = CosmosLiveData<String?>()
    private val detailsData = CosmosLiveData<TCHeaderData>()
    private val imagesData = CosmosLiveData<String>()
    private val contentData = CosmosLiveData<LazyString<*>>()
    private val navPanelData = CosmosLiveData<TCArticleNavPanelData>()

    // MutableLiveData — updated directly from the stream collector, not from the mediator
    private val tradePanelData = MutableLiveData<TradePanelModel?>()

    // ── Article context ───────────────────────────────────────────────────────

    private var currentInstruments: List<InstrumentEntity> = emptyList()
    /**
     * Set by setDirection and read once by the next article load, which resets it to INITIAL.
     */
    private var direction = ArticleDirection.INITIAL

    // ── View interface properties ─────────────────────────────────────────────

    val titleView get(): LiveData<String?> = titleData
    val detailsView get(): LiveData<TCHeaderData> = detailsData
    val imagesView get(): LiveData<String> = imagesData
    val contentView get(): LiveData<LazyString<*>> = contentData
    val navPanelView get(): LiveData<TCArticleNavPanelData> = navPanelData
    val tradePanelView: LiveData<TradePanelModel?> get() = tradePanelData

    /**
     * receiveAsFlow hands each value to a single collector, so several collectors share the
     * refresh signals rather than each getting every one.
     */
    private val refreshFlow: Flow<Unit> = refreshChannel.receiveAsFlow()

    // ── Init ──────────────────────────────────────────────────────────────────

    init {
        // Sends one refresh signal per language change, and the send stays suspended until the
        // view collects the flow.
        doOnLanguageChange(languageChangeStreamOwner) {
            refreshChannel.send(Unit)
        }

        // Runs each time selectedArticleId takes a new value and rebuilds all article state from
        // the stored list.
        trigger.addSource(selectedArticleId) { articleId ->
            val allArticles = newsDataStorage.getAll()
            // An unknown id gives index -1, getOrNull(-1) gives null, and the block returns early,
            // leaving the previous article's state in place.
            val articleIndex = allArticles.indexOfFirst { it.id == articleId }
            val article = allArticles.getOrNull(articleIndex) ?: return@addSource
            // Turns the symbol list into text such as "[EURUSD, GBPUSD]", or into "null" when the
            // article has no instrument list.
            val instruments = article.instruments?.map { it.symbol }.toString()
            val title = article.title.orEmpty()

            // A direction other than INITIAL means the arrows opened this article, so the arrow
            // event is sent instead of the plain click event.
            if (direction != ArticleDirection.INITIAL) {
                analyticsManager.trackEvent(
                    NewsArticleArrowClickedEvent(
                        symbol = instruments,
                        title = title,
                        type = direction.value
                    )
                )
                // Reset so that a later selection without setDirection counts as a plain click.
                direction = ArticleDirection.INITIAL
            } else {
                analyticsManager.trackEvent(
                    NewsArticleClickedEvent(symbol = instruments, title = title)
                )
            }

            // Started before the other values are set, so the trade panel for the old article
            // stops at once.
            setupTradePanelModelStream(article)
            titleData.setValueIfChanged(article.title)
            detailsData.setValueIfChanged(articlesTransformer.createHeaderData(article))
            imagesData.setValueIfChanged(articlesTransformer.findImageUrl(article.images))
            contentData.setValueIfChanged(articlesTransformer.createLazyContent(article.content, article.url))
            // The index comes from the earlier getAll call and is matched against a fresh read of
            // the list.
            navPanelData.setValueIfChanged(buildNavPanelData(articleIndex, newsDataStorage.getAll()))
            // Kept for onSeeMoreClicked, which has no article of its own.
            currentInstruments = article.instruments.orEmpty()
        }
    }

    // ── Private functions ─────────────────────────────────────────────────────

    // Replaces any previous trade panel stream with one for the given article's instruments
    private fun setupTradePanelModelStream(article: ArticleEntity) {
        // Cancelling first leaves only one stream writing tradePanelData, so values for a previous
        // article cannot overwrite the current one.
        articleJob?.cancel()
        articleJob = viewModelScope.launch {
            tradePanelModel.getTradePanelModelStream(article.instruments.orEmpty()).collect { model ->
                tradePanelData.value = model
            }
        }
    }

    private fun buildNavPanelData(articleIndex: Int?, articles: List<ArticleEntity>?): TCArticleNavPanelData =
        if (articleIndex == null || articles.isNullOrEmpty()) {
            TCArticleNavPanelData.EMPTY
        } else {
            // For index 0 of 3 articles the text is "1 / 3", openPrev is Empty because index -1 is
            // out of range, and openNext opens the article at index 1.
            TCArticleNavPanelData(
                description = "${articleIndex + 1} / ${articles.size}",
                openPrev = getArticleIdAt(articleIndex - 1, articles)?.let { OpenTCArticle(it) } ?: Empty,
                openNext = getArticleIdAt(articleIndex + 1, articles)?.let { OpenTCArticle(it) } ?: Empty
            )
        }

    /**
     * Gives null for any index outside the list, which the caller turns into Empty.
     */
    private fun getArticleIdAt(index: Int, cache: List<ArticleEntity>): String? = cache.getOrNull(index)?.id

    // ── Public functions ──────────────────────────────────────────────────────

    fun setDirection(direction: ArticleDirection) {
        this.direction = direction
    }

    fun selectArticle(articleId: String) {
        // This is the only place selectedArticleId is set, so every article load starts here.
        selectedArticleId.setValueIfChanged(articleId)
    }

    fun onInstrumentClicked(symbol: String) {
        analyticsManager.trackEvent(
            NewsArticleInstrumentClickEvent(symbol = symbol, title = titleView.value.orEmpty())
        )
    }

    fun onSeeMoreClicked() {
        analyticsManager.trackEvent(
            NewsArticleSeeMoreEvent(
                symbol = currentInstruments.map { it.symbol }.toString(),
                title = titleView.value.orEmpty()
            )
        )
    }

    fun onOrderClicked(tradeType: TradeSide, symbol: String) {
        analyticsManager.trackEvent(
            NewsArticleOrderClickEvent(
                clickOn = tradeType.sideName,
                symbol = symbol,
                title = titleView.value.orEmpty()
            )
        )
    }

    /**
     * Returns the same flow instance on every call, backed by the one channel.
     */
    fun getRefreshFlow(): Flow<Unit> = refreshFlow

    companion object

}
