/*
 * Holds the bonus state the UI reads: bonus progress, loading, errors and approval results, all
 * updated from coroutines on a main-thread scope. Construction starts three observers. Account
 * changes set customerId, and user-info emissions set userInfo. Both then call tryFetchBonuses,
 * which starts an IO fetch only for a non-empty customer on a real account. Fetched progress comes
 * back through the repository flow collected by observeBonusProgress, not from the fetch call.
 * approveBonuses and confirmBonusRequests send user actions, and confirmBonusRequests records
 * request ids per customer in two maps that reset clears.
 */
package ua.ralnorex.cosmos.data.managers.common.user

import androidx.lifecycle.LiveData

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.markets.api.sm.BonusConfirmTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.ListTO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

import ua.ralnorex.cosmos.core.data_manager.BaseSingleDataManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.bonus.BonusRepository
import ua.ralnorex.cosmos.data.bonus.BonusRequestConfirmRequst
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.subscription.bonus.BonusProgressSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

class BonusDataManager(
  private val application: CosmosApplication,
  private val bonusRepository: BonusRepository,
  private val userDataRepository: UserDataRepository,
  private val tradingAccountRepository: TradingAccountRepository,
) : BaseSingleDataManager(), KoinComponent {
    
    /**
     * Holds the latest fetch so that fetchBonuses can cancel it before it starts a new one.
     */
    private var fetchJob: Job? = null
    /**
     * Starts at EMPTY, so observers get a value before the first repository emission and
     * resetState has a baseline to return to.
     */
    private val bonusesProgressLiveData = CosmosLiveData<BonusesProgressResponse>().apply {
        dispatchValue(BonusesProgressResponse.EMPTY)
    }
    /**
     * resetState sets this to null, so observers must accept a null value as well as an event.
     */
    private val errorLiveData = CosmosLiveData<Event<String?>>()
    private val approveResultLiveData = CosmosLiveData<Event<Unit>>()
    private val loadingLiveData = CosmosLiveData<Boolean>()
    
    /**
     * Every launch without an explicit dispatcher runs on the main thread, so LiveData writes and
     * the id maps are touched there.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * An empty value means no customer, and tryFetchBonuses treats that as a demo login and skips
     * fetching.
     */
    private var customerId = ""
    private var userInfo: UserInfoResponse = UserInfoResponse.EMPTY
    
    /**
     * Both maps are keyed by customer id, and a second call for the same customer replaces the
     * earlier id list.
     */
    private val pendingRequestIds = linkedMapOf<String, List<Long>>()
    private val confirmedRequestIds = linkedMapOf<String, List<Long>>()
    
    
    /**
     * Property initializers run before this block, so the scope and the LiveData fields exist when
     * the observers first fire.
     */
    init {
        observeAccountChanges()
        observeUserChanges()
        observeBonusProgress()
    }
    
    private fun onCustomerIdChanged(customerId: String?) {
        // A null id becomes an empty string, which blocks fetching in tryFetchBonuses.
        this.customerId = customerId.orEmpty()
        tryFetchBonuses()
    }
    
    private fun observeBonusProgress() {
        scope.launch {
            bonusRepository.observeBonusesProgress()
                .collect { response ->
                    bonusesProgressLiveData.setValueIfChanged(response)
                }
        }
    }
    
    private fun observeUserChanges() {
        scope.launch {
            // The collecting coroutine is passed in as request context.
            userDataRepository.observeUserInfo(RequestParams(this))
                .collect {
                    userInfo = it
                    // Every user-info emission triggers another fetch attempt, which replaces any
                    // fetch still running.
                    tryFetchBonuses()
                }
        }
    }
    
    /**
     * Shows loading, sends the approval and then branches on the response error. On success it
     * requests a bonus update, refreshes user info only for approvals and emits a result event. On
     * failure it emits the error message instead. Loading is cleared after either branch.
     */
    fun approveBonuses(bonuses: ListTO, approved: Boolean) {
        scope.launch {
            // Inside this block, bare setValueIfChanged calls write to loadingLiveData.
            with(loadingLiveData) {
                setValueIfChanged(true)
                
                logDebug(this@launch, "fifi approveBonus send")
                val response = bonusRepository.sendBonusApproval(bonusApprovalList = bonuses, approved = approved)
                logDebug(this@launch, "fifi approveBonus response=$response")
                
                // An empty error is treated as success.
                if (response.error.isEmpty()) {
                    clearBonusCache()
                    if (approved) {
                        userDataRepository.refreshUserInfo()
                    }
                    approveResultLiveData.dispatchValue(Event(Unit))
                } else {
                    errorLiveData.dispatchValue(Event(response.error.message))
                }
                setValueIfChanged(false)
            }
        }
    }
    
    /**
     * Ids go into pendingRequestIds before the call and into confirmedRequestIds only when the
     * response body reports success. Repeated calls for one customer overwrite both entries.
     */
    fun confirmBonusRequests(
      app: CosmosApplication,
      customerId: String,
      requestIds: List<Long>,
    ) {
        scope.launch {
            pendingRequestIds[customerId] = requestIds
            val request = BonusRequestConfirmRequst(
              requestIds = requestIds,
              source = this@BonusDataManager.javaClass.simpleName
            )
            val requestSuccessResponse = bonusRepository.bonusRequestConfirmCall(app, request)
            if (requestSuccessResponse.body.success) {
                confirmedRequestIds[customerId] = requestIds
            }
            logDebug(this, "fifi bonusRequestConfirmCall=$requestSuccessResponse")
        }
    }
    
    fun filterConfirmedBonuses(
      app: CosmosApplication,
      userInfo: UserInfoResponse,
    ): List<BonusConfirmTO> {
        val confirmedIds = confirmedRequestIds[userInfo.customerId]
        val bonusConfirmList = userInfo.bonusMap.bonusConfirmList
        val confirmedBonuses = mutableListOf<BonusConfirmTO>()
        val pendingBonuses = mutableListOf<BonusConfirmTO>()
        bonusConfirmList.forEach { item ->
            val bonus = item as BonusConfirmTO
            if (confirmedIds?.contains(bonus.confirmBonusId) == true) {
                confirmedBonuses.add(bonus)
            } else {
                pendingBonuses.add(bonus)
            }
        }
        return mutableListOf()
    }
    
    private fun tryFetchBonuses() {
        // For example, customerId "" counts as demo whatever the account type, and a non-empty id
        // on a real account goes on to fetch.
        val isDemoLogin = customerId.isEmpty() || !application.isRealAccount()
        if (!isDemoLogin) {
            fetchBonuses()
        }
    }
    
    /**
     * The fetch result is not read here; progress arrives through the flow that
     * observeBonusProgress collects.
     */
    private fun fetchBonuses() {
        fetchJob?.cancel()
        fetchJob = scope.launch(Dispatchers.IO) {
            bonusRepository.fetchBonusesProgress(BonusProgressSubscriptionParams(this))
        }
    }
    
    /**
     * Clears the per-customer id maps and event values but leaves customerId, userInfo and any
     * running fetch untouched.
     */
    private fun resetState() {
        bonusesProgressLiveData.setValueIfChanged(BonusesProgressResponse.EMPTY)
        approveResultLiveData.setValue(null)
        errorLiveData.setValue(null)
        pendingRequestIds.clear()
        confirmedRequestIds.clear()
    }
    
    private fun observeAccountChanges() {
        // The observer is registered with observeForever and is not removed in this class, so
        // every emission for the manager's lifetime triggers onCustomerIdChanged.
        tradingAccountRepository.accountsLiveData.observeForever { customerId ->
            onCustomerIdChanged(customerId)
        }
    }
    
    fun reset() {
        resetState()
    }
    
    /**
     * These getters expose read-only LiveData views, so only this manager writes the values.
     */
    fun getApproveResult(): LiveData<Event<Unit>> = approveResultLiveData
    fun getErrors(): LiveData<Event<String?>> = errorLiveData
    fun getBonusesProgress(): LiveData<BonusesProgressResponse> = bonusesProgressLiveData
    fun getLoading(): LiveData<Boolean> = loadingLiveData
    
    private fun clearBonusCache() {
        // Asks the repository for an update after a successful approval.
        bonusRepository.requestBonusUpdate()
    }
}
