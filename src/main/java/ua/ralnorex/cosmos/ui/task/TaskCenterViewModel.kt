/*
 * Holds the task center screen's state as observable values: a reward hub URL, task data, header
 * activity info, and a loading flag. Task data and header info both follow a cache-then-network
 * flow. Any JSON stored in preferences is parsed and published at once, then a coroutine fetches
 * fresh data, writes it back as JSON and publishes it again. The forBeginner flag chooses the
 * request and which of two cached task slots is used. Activating an activity updates the account
 * and, only on success, refetches task data before calling back on the main thread.
 */
package ua.ralnorex.cosmos.ui.task

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.ActivityBaseInfoCall
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateResponse
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository

class TaskCenterViewModel(
    private val app: CosmosApplication,
    private val prefs: SharedPreferencesManager,
    private val accountRepository: AccountRepository,
    private val bonusV2Manager: BonusV2Manager
) :
    CosmosViewModel() {

    private val rewardHubUrl = CosmosLiveData<String>()
    private val taskCenterData = CosmosLiveData<TaskCenterResponse>()
    /**
     * Starts true; a header fetch clears it whether or not it succeeds, and fetchData never
     * changes it.
     */
    private val loadingState = CosmosLiveData(true)
    private val activityBaseInfo = CosmosLiveData<ActivityBaseInfoCall>()


    /**
     * The URL is computed once here from the user info and current language; no method in this
     * class computes it again.
     */
    init {
        loadRewardHubUrl()
    }

    private fun loadRewardHubUrl() {
        rewardHubUrl.value = CosmosUtils.getWhatRewardHubUrl(
            accountRepository.userInfo,
            app.localizationManager.getCurrentConfigLanguage()
        )
    }

    fun getRewardHubUrl(): LiveData<String> = rewardHubUrl

    /**
     * If the response's result flag is false, neither the refetch nor the callback runs. The
     * callback fires right after fetchData publishes the cache and launches its request, not after
     * fresh data arrives.
     */
    fun submitActivateActivity(
        forBeginner: Boolean,
        id: String,
        type: String,
        callback: () -> Unit
    ) {
        viewModelScope.launch() {
            val result: ActivateResponse = accountRepository.updateAccountType(id, type)
            if (result.result) {
                fetchData(forBeginner)
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }
    }

    /**
     * For example, forBeginner=true reads and writes the new-user task slot, while false uses the
     * trading task slot. A null network result leaves the cached value published and the cache
     * untouched.
     */
    fun fetchData(forBeginner: Boolean) {
        // Try to fetch cache data immediately
        if (forBeginner) {
            // An empty or missing cache skips parsing, and a parse that yields null publishes
            // nothing.
            if (!TextUtils.isEmpty(prefs.getRewardHubNewUserTaskJson())) {
                GsonUtils.fromJson(prefs.getRewardHubNewUserTaskJson(), TaskCenterResponse::class.java)
                    ?.let {
                        taskCenterData.setValueIfChanged(it)
                    }
            }
        } else {
            if (!TextUtils.isEmpty(prefs.getRewardHubTradingTaskJson())) {
                GsonUtils.fromJson(prefs.getRewardHubTradingTaskJson(), TaskCenterResponse::class.java)
                    ?.let {
                        taskCenterData.setValueIfChanged(it)
                    }
            }
        }


        viewModelScope.launch(Dispatchers.IO) {
            val result = accountRepository.requestBeginnerAccount(forBeginner) as TaskCenterResponse?

            withContext(Dispatchers.Main) {
                if (result != null) {
                    if (forBeginner) {
                        prefs.setRewardHubNewUserTaskJson(GsonUtils.toJson(result))
                    } else {
                        prefs.setRewardHubTradingTaskJson(GsonUtils.toJson(result))
                    }
                    taskCenterData.setValueIfChanged(result)
                }
            }
        }
    }

    val activityInfo: LiveData<ActivityBaseInfoCall>
        get() = activityBaseInfo


    /**
     * Only this method clears loadingState, so observers of the flag track the header load, not
     * task data.
     */
    fun fetchDataHeader() {
        // Try to fetch cache data immediately
        if (!TextUtils.isEmpty(prefs.getRewardHubHeadJson())) {
            GsonUtils.fromJson(prefs.getRewardHubHeadJson(), ActivityBaseInfoCall::class.java)
                ?.let {
                    activityBaseInfo.setValueIfChanged(it)
                }
        }


            viewModelScope.launch(Dispatchers.IO) {
                // The loading flag is cleared on success and on failure
                runCatching {
                    val response = accountRepository.fetchAccountData()
                    val activityBaseInfoCall = response.body
                    activityBaseInfo.setValueIfChanged(activityBaseInfoCall)
                    // The cache is written after the new value is published. If serialising or
                    // saving throws, the flag is cleared by onFailure instead of the next line.
                    prefs.setRewardHubHeadJson(GsonUtils.toJson(activityBaseInfoCall))
                    loadingState.setValueIfChanged(false)
                }.onFailure {
                    // The failure path switches to Main before clearing the flag, while the
                    // success path sets it from the IO coroutine.
                    withContext(Dispatchers.Main) {
                        loadingState.setValueIfChanged(false)
                    }
                }
            }
    }

    fun getPrefs(): SharedPreferencesManager {
        return prefs
    }

    fun getBonusV2Manager(): BonusV2Manager {
        return bonusV2Manager
    }

    /**
     * This returns the CosmosLiveData type rather than LiveData, unlike the other state getters.
     */
    fun getLoadingState(): CosmosLiveData<Boolean> {
        return loadingState
    }

    fun getTaskCenterData(): LiveData<TaskCenterResponse> {
        return taskCenterData
    }
}
