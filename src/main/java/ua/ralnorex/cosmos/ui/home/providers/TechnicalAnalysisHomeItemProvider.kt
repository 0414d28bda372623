/*
 * Builds the home feed's technical analysis card and keeps its contents loaded. createHomeItem
 * returns the card at once, wired to a fresh data LiveData and the provider's shared loading
 * LiveData, and starts two jobs recorded in jobs: one listens for language changes, the other runs
 * the load pipeline on the IO dispatcher. The pipeline fetches a first page on start and again for
 * every signal the language job sends through channel. Each page either fills the card with up to
 * seven entries or triggers onError. Header and entry clicks log an analytics event before
 * forwarding a navigation action.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.ralmetro.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAnalysisDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsAnalysis
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.items.TechnicalAnalysisHomeItem
import ua.ralnorex.cosmos.ui.insights.analysis.data.AnalysisDataStorage
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisInstrumentType
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisFilters
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper.AnalysisItemMapper
import ua.ralnorex.cosmos.ui.pagedlist.PagedListParams
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem

/**
 * Home feed item with the latest technical analysis, limited to crypto instruments when [isCrypto] is set.
 */
class TechnicalAnalysisHomeItemProvider(
    private val analysisDataStorage: AnalysisDataStorage,
    private val analysisUIMapper: AnalysisItemMapper,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val analyticsManager: BaseAnalyticsManager,
    private val isCrypto: Boolean
) : HomeFeedItemProvider {

    override val type = HomeFeedType.TECHNICAL_ANALYSIS
    override val jobs = mutableListOf<Job>()
    override var item: HomeItem? = null

    /**
     * Rendezvous channel: each send in the language handler suspends until the pipeline in
     * setupFlow takes the signal.
     */
    private val channel = Channel<Unit>()
    /**
     * Starts as true so the card shows a loading state until the first page arrives; it is a
     * field, so every card from this provider shares it.
     */
    private val loading = CosmosLiveData(true)

    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        // Created per call, unlike loading and channel, which belong to the provider.
        val data = CosmosLiveData<List<AnalysisItem>>()

        // A language change marks the card as loading and requests a reload through the pipeline.
        val langJob = scope.doOnLanguageChange(languageChangeStreamOwner) {
            loading.setValueIfChanged(true)
            channel.send(Unit)
        }
        // Kept in jobs, the list exposed through HomeFeedItemProvider.
        jobs.add(langJob)

        val setupFlowJob = scope.launch(Dispatchers.IO) {
            setupFlow(onError, onNavAction, data)
        }
        jobs.add(setupFlowJob)

        return TechnicalAnalysisHomeItem(
            header = HomeItemHeader(
                titleResId = R.string.oq,
                onSeeAllClicked = { openInsightsList(onNavAction) }
            ),
            analysisItems = data,
            showLoadingLiveData = loading
        )
    }

    private fun updateItems(
        result: PagedListResult<AnalysisModel>,
        onNavAction: (NavAction) -> Unit,
        data: CosmosLiveData<List<AnalysisItem>>,
        onError: () -> Unit
    ) {
        if (result.items.isEmpty().not()) {
            // Only a non-empty page replaces the shown list; for example, 20 results show the
            // first 7, each mapped with a click handler bound to its own model.
            data.setValueIfChanged(
                result.items.take(7)
                    .map { analysisItem ->
                        analysisUIMapper.toItem(
                            entity = analysisItem,
                            onClick = { openAnalysisDetails(onNavAction, analysisItem) }
                        )
                    }
            )
        } else {
            // An empty page leaves the previous list in place and reports an error.
            onError.invoke()
        }
        // Cleared in both branches, so the loading state ends whether or not items were shown.
        loading.setValueIfChanged(false)
    }

    private suspend fun setupFlow(
        onError: () -> Unit,
        onNavAction: (NavAction) -> Unit,
        data: CosmosLiveData<List<AnalysisItem>>
    ) {
        // onStart emits one Unit, so the first page loads without waiting for a language signal.
        channel.receiveAsFlow()
            .onStart { emit(Unit) }
            .map {
                // Each signal becomes a page request whose filters hold only crypto instruments
                // when isCrypto is set, otherwise AnalysisFilters.defaultInstruments().
                PagedListParams(
                    0,
                    false,
                    filters = if (isCrypto) AnalysisFilters(
                        instruments = listOf(AnalysisInstrumentType.CRYPTOS)
                    ) else AnalysisFilters(instruments = AnalysisFilters.defaultInstruments())
                )
            }
            .map { analysisDataStorage.getPagedData(params = it) }
            .retry(3) { true }
            .catch { onError.invoke() }
            .collect {
                updateItems(
                    result = it,
                    onNavAction = onNavAction,
                    data = data,
                    onError = onError
                )
            }
    }

    private fun openInsightsList(
        onNavAction: (NavAction) -> Unit
    ) {
        // Logs the see-all click with Tab.Messages, then opens the insights analysis list with an
        // empty category list.
        analyticsManager.trackEvent(seeAllClickEvent(Tab.Messages))
        onNavAction.invoke(OpenInsightsAnalysis(categories = emptyList()))
    }

    private fun openAnalysisDetails(
        onNavAction: (NavAction) -> Unit,
        analysisModel: AnalysisModel
    ) {
        // Logs the click first, then opens details for the tapped entry's model.
        analyticsManager.trackEvent(elementClickEvent())
        onNavAction.invoke(OpenAnalysisDetails(analysis = analysisModel))
    }
}
