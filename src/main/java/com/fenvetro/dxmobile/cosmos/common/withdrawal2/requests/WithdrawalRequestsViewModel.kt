/*
 * Drives the withdrawal requests list screen. The status and time filter controllers emit applied
 * filters, which are combined into one WithdrawalRequestsFilters value and handed to the
 * PagedListComponent; that component pages through the data storage and maps rows with
 * WithdrawalRequestUIMapper. Cancelling is a chain: a row's cancel callback raises the
 * confirmation dialog event, the screen then calls onCancelRequestResult, and a successful cancel
 * raises the success event and refreshes the list.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests

import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalRepository
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.CancelWithdrawalRequestConfirmationDialogDto
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestModel
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestStatus
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestsFilters
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.filter.WithdrawalRequestStatusFilterController
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.filter.WithdrawalRequestTimeFilterController
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view.WithdrawalRequestUIMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.filter.ClearTarget
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem
import ua.ralnorex.cosmos.ui.filter.firstOrAllTime
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.FilterEmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.PagedItemsWithDateHeadersMapper
import ua.ralnorex.cosmos.ui.pagedlist.PagedListComponent
import ua.ralnorex.cosmos.ui.pagedlist.PagedListConfig
import ua.gartevan.cosmos.utils.logError

/**
 * Supplies the config's initialState: ten placeholder rows that use the request placeholder
 * layout.
 */
internal fun getInitialState(): List<PagedListItem> =
    ArrayList<PagedListItem>(10).apply {
        repeat(10) {
            add(PagedListItem.Placeholder(R.layout.item_withdrawal_request_placeholder))
        }
    }

/**
 * Counts only request rows, so the ten initial placeholders count as 0. This count serves as
 * getDomainItemsCount.
 */
internal val List<PagedListItem>.requestsItemCount: Int
    get() = count {
        it is WithdrawalRequestItemModel
    }

class WithdrawalRequestsViewModel @Inject constructor(
    private val requestsDataStorage: WithdrawalRequestsDataStorage,
    private val withdrawalRepository: WithdrawalRepository,
    pagedItemsWithDateHeadersMapper: PagedItemsWithDateHeadersMapper,
    localizationManager: LocalizationManager,
    app: CosmosApplication
) : CosmosViewModel() {

    /**
     * Events read by the screen. The Unit-valued ones carry no data, only the fact that they
     * fired.
     */
    val openCancelRequestConfirmationDialogEvent = MutableLiveData<CancelWithdrawalRequestConfirmationDialogDto>()
    val openCancelRequestSuccessEvent = MutableLiveData<Unit>()
    val openPreviousTab = MutableLiveData<Unit>()
    val openSupportEvent = MutableLiveData<Unit>()

    /**
     * onCancelWithdrawalRequest is given to the mapper as its cancel callback, which is how a
     * row's cancel reaches the confirmation dialog event.
     */
    private val mapper = WithdrawalRequestUIMapper(
            localizationManager,
            pagedItemsWithDateHeadersMapper,
            ::onCancelWithdrawalRequest,
            app
    )

    private val noFilterEmptyResultModel = FilterEmptyResultsModel(
            R.drawable.cd,
            localizationManager.getText(R.string.Rn0),
            localizationManager.getText(R.string.Le0)
    )
    /**
     * This model is set as emptyResultModel and carries two actions: one opens support and one
     * returns to the previous tab. noFilterEmptyResultModel, set as emptyResultFilterModel, has no
     * actions.
     */
    private val noInitialRequests = EmptyResultsModel(
            R.drawable.cd,
            localizationManager.getText(R.string.Rn0),
            localizationManager.getText(R.string.un0),
            ::openSupport,
            localizationManager.getText(R.string.pI),
            ::openWithdrawalTab
    )
    private val pagedListConfig = PagedListConfig(
            getDomainItemsCount = List<PagedListItem>::requestsItemCount,
            emptyResultModel = noInitialRequests,
            emptyResultFilterModel = noFilterEmptyResultModel,
            initialState = getInitialState()
    )

    private val filters = MutableLiveData<WithdrawalRequestsFilters>()
    val enableClearFilter = filters.map { it.isNotEmpty() }
    /**
     * The lambda tells the component whether filters are applied. Before filters gets its first
     * value, it answers false.
     */
    val pagedListComponent =
            PagedListComponent(
                    app,
                    viewModelScope,
                    requestsDataStorage::getPagedData,
                    mapper,
                    { filters.value?.isNotEmpty() ?: false },
                    config = pagedListConfig
            )

    /**
     * Both controllers are built with the inherited trigger, which init also gives filters as a
     * source.
     */
    val requestStatusFilterController = WithdrawalRequestStatusFilterController(trigger, localizationManager)
    val requestTimeFilterController = WithdrawalRequestTimeFilterController(trigger, localizationManager)

    val statusFilterCount = requestStatusFilterController.getFilterCountLiveData()
    val statusSelectedFilter = requestStatusFilterController.getFiltersDescriptionLiveData()
    val statusShowFilterCount = requestStatusFilterController.getShowFilterCountLiveData()

    val timeFilterCount = requestTimeFilterController.getFilterCountLiveData()
    val timeSelectedFilter = requestTimeFilterController.getFiltersDescriptionLiveData()
    val timeShowFilterCount = MutableLiveData(false)

    init {
        // combine emits only after each controller's applied filters have given a first value.
        // After that it emits again on any change and sets filters each time.
        viewModelScope.launch {
            requestStatusFilterController.getAppliedFiltersLiveData().asFlow()
                    .combine(requestTimeFilterController.getAppliedFiltersLiveData().asFlow()) { statuses, time -> mapToFilters(statuses, time) }
                    .collect {
                        filters.value = it
                    }
        }
        // Each new filters value is passed on to the paged list component.
        trigger.addSource(filters) {
            pagedListComponent.setFilters(it)
        }
    }

    /**
     * Null statuses are dropped and duplicates merged, so [A, null, A] gives {A}. Only one time
     * item is kept, chosen by firstOrAllTime.
     */
    private fun mapToFilters(statuses: Collection<WithdrawalRequestStatus?>, time: Collection<FilterTimeItem>) =
            WithdrawalRequestsFilters(statuses.filterNotNull().toSet(), time.firstOrAllTime())

    internal fun onCancelWithdrawalRequest(requestId: Long, message: String) {
        openCancelRequestConfirmationDialogEvent.value =
                CancelWithdrawalRequestConfirmationDialogDto(requestId, message)
    }

    internal fun openSupport() {
        openSupportEvent.value = Unit
    }

    internal fun openWithdrawalTab() {
        openPreviousTab.value = Unit
    }

    /**
     * The cleared selections reach filters again through the combine in init.
     */
    fun clearFilters() {
        requestStatusFilterController.clearFilters(ClearTarget.ALL)
        requestTimeFilterController.clearFilters(ClearTarget.ALL)
    }

    fun onCancelRequestResult(requestId: Long) {
        // The repository call runs on IO. Events are set only after switching to Main, because
        // LiveData setValue must run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = withdrawalRepository.cancelRequest(requestId)
            withContext(Dispatchers.Main) {
                // Only a data value of true counts as success. False or null just logs, and no
                // event reaches the screen.
                if (result.data == true) {
                    openCancelRequestSuccessEvent.value = Unit
                    pagedListComponent.refresh()
                } else {
                    logError("Couldn't cancel request with id $requestId")
                }
            }
        }
    }

    /**
     * Reloads the list the same way a successful cancel does.
     */
    fun updateState() {
        pagedListComponent.refresh()
    }
}
