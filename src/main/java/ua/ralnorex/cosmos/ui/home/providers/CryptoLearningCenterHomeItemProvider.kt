/*
 * Builds the crypto learning center home feed widget: a header whose see-all action opens the full
 * article list, plus live data holding article items and a loading flag. createHomeItem starts two
 * coroutines in the caller's scope and records both in jobs. One forwards each non-empty language
 * as a signal into a channel. The other turns an initial signal and every later one into a request
 * for three articles, publishes them, and clears the loading flag. A failed fetch calls onError,
 * ends the article flow and then stops the language forwarding.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleStrListData
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenCryptoLearningCenterList
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.crypto.CryptoDataStorage
import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterHomeItem
import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader

class CryptoLearningCenterHomeItemProvider(
    private val app: CosmosApplication,
    private val cryptoDataStorage: CryptoDataStorage,
    private val localizationManager: LocalizationManager
) : HomeFeedItemProvider {

    override var item: HomeItem? = null

    override val type: HomeFeedType = HomeFeedType.CRYPTO_LEARNING_CENTER

    override val jobs = mutableListOf<Job>()

    /**
     * With default capacity this channel is rendezvous, so each send waits until the article flow
     * takes the signal and signals are not queued while a fetch runs.
     */
    private val updateChannel = Channel<Unit>()

    /**
     * Starts true so the widget shows loading until the first list is collected; nothing here sets
     * it back to true.
     */
    private val loadingData = CosmosLiveData(true)

    override fun createHomeItem(scope: CoroutineScope, onNavAction: (NavAction) -> Unit, onError: () -> Unit): HomeItem {
        val liveData = CosmosLiveData<List<CryptoLearningCenterItem>>()

        // Reload the articles every time a non-empty language is set
        val langJob = scope.launch {
            localizationManager.langFlow
                .filter { it.isNotEmpty() }
                .collect {
                    updateChannel.send(Unit)
                }
        }

        jobs.add(langJob)

        val job =
            scope.launch(Dispatchers.Default) {
                setupFlow(onError, onNavAction, liveData)
                // Reached only when setupFlow returns, which here happens after catch ends the
                // flow on an error; without it the language coroutine would stay suspended on a
                // send that no one receives.
                langJob.cancel()
            }
        jobs.add(job)
        return CryptoLearningCenterHomeItem(
            header = HomeItemHeader(
                titleResId = type.titleResId,
                onSeeAllClicked = { navigateToCryptoList(onNavAction) }
            ),
            items = liveData,
            showLoadingLiveData = loadingData
        )
    }

    private fun navigateToCryptoList(onNavAction: (NavAction) -> Unit) {
        onNavAction.invoke(OpenCryptoLearningCenterList())
    }

    private suspend fun setupFlow(
        onError: () -> Unit,
        onNavAction: (NavAction) -> Unit,
        liveData: CosmosLiveData<List<CryptoLearningCenterItem>>
    ) {
        // onStart emits one signal so the first fetch runs at once, before any language value
        // arrives; missing author or image data becomes null.
        updateChannel.receiveAsFlow()
            .onStart { emit(Unit) }
            .map { _ ->
                cryptoDataStorage.getCryptoArticleListData(pageSize = 3).map { data: ArticleStrListData ->
                    CryptoLearningCenterItem(
                        data.id,
                        data.attributes.slug,
                        data.attributes.publishedDate,
                        data.attributes.title,
                        data.attributes.content,
                        data.attributes.locale,
                        data.attributes.author?.data?.attributes?.Title,
                        data.attributes.image?.data?.attributes?.url
                    )
                }
            }.catch {
                // The exception is swallowed, so no list is collected and loadingData stays true.
                onError()
            }.collect {
                liveData.setValueIfChanged(it)
                loadingData.setValueIfChanged(false)
            }
    }
}
