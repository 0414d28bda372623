/*
 * Drives a paged list: it fetches pages through a supplied suspend function, maps the accumulated
 * domain items into list rows, and publishes the rows, a loading flag and navigation actions as
 * flows for the UI to collect. Scrolling, refresh, pull-to-refresh and filter changes all lead
 * into one private loader, which cancels any running fetch before it starts another. The loader
 * coroutine shares the filters, canLoadMore and loadedItems with the public entry points. A shown
 * empty-state row is rebuilt when the bonus task flow emits or the accounts result changes.
 */
package ua.ralnorex.cosmos.ui.pagedlist

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fullstory.FS
import com.ralmetro.android.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.portfolio.empty.EmptyPortfolioTransformer
import ua.gartevan.cosmos.core.livedata.EventObserver

class PagedListComponent<T : Any, P, RESULT : PagedListResult<T>>(
    private val app: CosmosApplication,
    private val coroutineScope: CoroutineScope,
    private val fetch: suspend (params: PagedListParams<P>) -> RESULT,
    private val mapper: PagedListItemMapper<T>,
    private val isFilterApplied: () -> Boolean,
    private val navActionMapper: ((item: T) -> NavAction)? = null,
    private val onRefresh: (isPullToRefresh: Boolean) -> Unit = {},
    private val onResult: (result: RESULT) -> Unit = {},
    private val config: PagedListConfig,
    private val bonusV2Manager: BonusV2Manager? = null,
    accountsDataManager: CosmosAccountsDataManager? = null,
) {

    // Resolved lazily through Koin, on the first build of an error or task empty state.
    private val localizationManager: LocalizationManager by KoinJavaComponent.inject(LocalizationManager::class.java)

    // Null until setFilters is called. loadMore casts it to P unchecked.
    private var filters: P? = null
    private var loadJob: Job? = null

    private val _items = MutableStateFlow<List<PagedListItem>>(arrayListOf())
    val items = _items.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    // A rendezvous channel, so send suspends until a collector receives. That is why every send
    // runs in a launched coroutine.
    private val _navActions = Channel<NavAction>()
    val navActions = _navActions.receiveAsFlow()

    val hasPlaceholder = _items.map { items -> items.find { it is PagedListItem.Placeholder } != null }

    private var canLoadMore = true
    // Holds the raw items of every page fetched since the last reset, so reload can remap them
    // without fetching again.
    private val loadedItems = mutableListOf<T>()

    // Evaluated once, during construction. It is declared after _items because checkPrerequisites
    // writes to it.
    private val isRequirementsMet = checkPrerequisites()

    init {
        if (config.loadOnStart) loadInitial()

        coroutineScope.launch(Dispatchers.Default) {
            // Clears the task model on demo accounts. The row is replaced only when the list
            // currently ends in an empty state.
            bonusV2Manager?.accountTaskFlow?.filterNotNull()?.collect { model ->
                config.emptyResultTaskModel = if (app.isDemoAccount().not()) EmptyPortfolioTransformer
                    .createTaskState(model) else null
                if (_items.value.lastOrNull() is PagedListItem.EmptyState) _items.value = getEmptyState()
            }
        }

        accountsDataManager?.result?.observeForever(EventObserver {
            onAccountsChanged()
        })
    }

    private fun loadMore(refresh: Boolean) {
        // When prerequisites failed at construction, every load shows the empty state instead of
        // fetching.
        if (isRequirementsMet.not()) {
            _items.value = getEmptyState()
            return
        }

        // Once the last page is in, scroll loads do nothing. refresh and setFilters set the flag
        // back to true first.
        if (canLoadMore.not()) return

        // Only the most recent load may write rows and the loading flag.
        loadJob?.cancel()
        loadJob = coroutineScope.launch(Dispatchers.IO) {
            _loading.value = true

            // A snapshot of the rows taken at start. The page offset is whatever config counts as
            // domain items among them.
            val items = _items.value
            val result = try {
                fetch.invoke(
                    PagedListParams(
                        offset = config.getDomainItemsCount.invoke(items),
                        refresh = refresh,
                        filters = filters as P,
                    ),
                )
            } catch (e: Throwable) {
                // Every failure is logged, cancellation included.
                FS.log_e(this@PagedListComponent.toString(), e.message, e)
                // A cancelled load leaves the state to the load that replaced it
                if (e is CancellationException) return@launch
                _loading.value = false
                // Error rows carry a retry button that calls refresh.
                _items.value = getEmptyState(true)
                return@launch
            }

            // Throws if this job was cancelled while the fetch was returning, so a replaced load
            // never appends stale results.
            ensureActive()
            onResult(result)
            loadedItems.addAll(result.items)
            val slotsItems = mapResponse(items, result)
            _loading.value = false
            _items.value = slotsItems
        }
    }

    private fun mapResponse(currentItems: List<PagedListItem>, result: RESULT): List<PagedListItem> {
        // A total of zero yields the empty state, whatever items came back.
        if (result.totalCount == 0) return getEmptyState()

        // The mapper gets the snapshot rows, so it can combine the new page with the rows already
        // shown.
        val mapped = mapper.map(result.items, currentItems) { onClick(it as T) }
        val updatedItems = ArrayList<PagedListItem>()
        updatedItems.addAll(mapped)
        val domainItemsCount = config.getDomainItemsCount.invoke(mapped)
        // For example, 40 mapped domain items against a total of 55 keeps paging on and appends a
        // loading row. At 55 of 55, paging stops.
        canLoadMore = domainItemsCount < result.totalCount
        if (canLoadMore) updatedItems.add(PagedListItem.LoadingIndicator)
        return updatedItems
    }

    // Does nothing when no navActionMapper was given.
    private fun onClick(item: T) {
        navActionMapper?.let { mapper ->
            coroutineScope.launch {
                _navActions.send(mapper.invoke(item))
            }
        }
    }

    // With no prerequisites configured it returns true and leaves the rows untouched.
    private fun checkPrerequisites(): Boolean {
        val prerequisites = config.prerequisites
        return if (prerequisites != null) {
            val isMet = prerequisites.resolveAreRequirementsMet.invoke()
            if (isMet) {
                _items.value = config.initialState
                true
            } else {
                _items.value = getEmptyState()
                false
            }
        } else {
            true
        }
    }

    private fun getEmptyState(isError: Boolean = false): List<PagedListItem> {
        val emptyStateModel = config.emptyResultTaskModel
        // Checked in this order: error, then task model, then active filter, then the default
        // model.
        val model = when {
            isError -> EmptyResultsModel(
                imageRes = config.emptyResultModel.imageRes,
                titleText = localizationManager.getText(R.string.pR),
                buttonText = localizationManager.getText(R.string.E00),
                buttonClick = { refresh() },
            )

            emptyStateModel != null -> EmptyResultsModel(
                imageRes = emptyStateModel.imageRes,
                titleText = emptyStateModel.titleText,
                buttonText = localizationManager.getText(emptyStateModel.buttonText),
                buttonClick = { coroutineScope.launch { _navActions.send(emptyStateModel.buttonClick) } },
            )

            isFilterApplied.invoke() -> EmptyResultsModel(
                imageRes = config.emptyResultFilterModel.imageRes,
                titleText = config.emptyResultFilterModel.titleText,
                subtitleText = config.emptyResultFilterModel.subtitleText,
            )

            else -> config.emptyResultModel
        }
        return listOf(PagedListItem.EmptyState(model))
    }

    private fun onAccountsChanged() {
        // Demo accounts drop the task model, and other accounts keep their current one.
        config.emptyResultTaskModel = if (app.isDemoAccount()) null else config.emptyResultTaskModel
        if (_items.value.lastOrNull() is PagedListItem.EmptyState) {
            _items.value = getEmptyState()
        }
    }

    // Loads the next page when the user nears the end. For example, with 21 rows, position 19
    // triggers it, since 19 >= 21 - 2. It never fires while a load is running or when the rows
    // hold no domain items.
    fun onScroll(lastVisibleItemPosition: Int) {
        if (
            lastVisibleItemPosition >= _items.value.size - 2 &&
            _loading.value.not() &&
            config.getDomainItemsCount.invoke(_items.value) > 0
        ) {
            loadMore(refresh = false)
        }
    }

    fun pullToRefresh() {
        refresh(isPullToRefresh = true)
    }

    // Resets the paging state and the shown rows, then fetches with refresh set.
    fun refresh(isPullToRefresh: Boolean = false) {
        onRefresh(isPullToRefresh)

        canLoadMore = true
        _items.value = config.initialState
        loadedItems.clear()
        loadMore(refresh = true)
    }

    // Rebuilds the rows from loadedItems against an empty current list, with no fetch. It keeps
    // the loading row while more pages remain.
    fun reload() {
        val updatedItems = ArrayList<PagedListItem>()
        updatedItems.addAll(mapper.map(loadedItems, emptyList()) { onClick(it as T) })
        if (canLoadMore) updatedItems.add(PagedListItem.LoadingIndicator)
        _items.value = updatedItems
    }

    fun setFilters(filters: P?) {
        // Equal filters are ignored, so repeated calls with the same filters do not refetch.
        if (this.filters == filters) return

        canLoadMore = true
        _items.value = config.initialState
        loadedItems.clear()
        this.filters = filters
        // A filter change restarts paging from the initial state, without the refresh flag.
        loadMore(refresh = false)
    }

    fun loadInitial() = loadMore(refresh = false)
}
