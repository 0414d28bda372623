/*
 * Tracks a proof-of-identity check and exposes its status, a loading flag, bonus-task data and an
 * attempts countdown as live data. fetchData asks the repository for the status and publishes it;
 * while it stays IN_PROGRESS, a main-looper message calls fetchData again. A separate message
 * loop, started by scheduleDelayedPoll, counts attemptsLeft down from 15 until it would go below
 * zero. Both loops share one handler, and stopLoading drops pending messages of either kind.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.result

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.PoiStatus
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.task.model.mapper.TaskCenterMapper
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.isLoggedInUser

private const val ONE_MINUTE: Long = 1000 * 60
private const val REFRESH_MESSAGE = 1002
private const val DELAYED_POLLING_MESSAGE = 1001

class PoiResultViewModel(
    val accountRepository: AccountRepository,
    private val taskCenterMapper: TaskCenterMapper,
    private val prefs: SharedPreferencesManager,
    private val app: CosmosApplication
) : CosmosViewModel() {
    @Suppress("MemberVisibilityCanBePrivate")
    val taskData = CosmosLiveData<AccountTaskModel?>()
    val attemptsLeft = CosmosLiveData(15)
    val loading = CosmosLiveData(true)

    private val mutableStatus = CosmosLiveData<PoiStatus>()
    val status: CosmosLiveData<PoiStatus> = mutableStatus

    // Drives the delayed status refresh and the countdown of polling attempts
    private val handler: Handler = object : Handler(Looper.getMainLooper(), ::handleMessage) {}

    /**
     * Checks run in order and the first true one wins, so a later request is made only when every
     * earlier one returned false.
     */
    private suspend fun getPoiStatus(): PoiStatus = when {
        accountRepository.fetchBonusInfo() -> {
            //If bonus_info request is successful then POI is verified
            fetchTaskData()
            PoiStatus.VERIFIED
        }
        accountRepository.fetchPaymentMethods() -> PoiStatus.FAILED
        accountRepository.loadAccountSettings() -> PoiStatus.REJECT_FOREVER
        else -> PoiStatus.IN_PROGRESS
    }

    private fun handleMessage(message: Message): Boolean {
        when (message.what) {
            REFRESH_MESSAGE -> {
                fetchData()
            }
            DELAYED_POLLING_MESSAGE -> {
                pollStatus()
            }
        }
        // Returning true marks every message as handled, including unknown codes.
        return true
    }

    private fun pollStatus() {
        // A null count is read as 0, so the loop stops. From 1, attempts is 0: another tick is
        // scheduled and 0 is stored; the next tick computes -1 and stops.
        val attempts = (attemptsLeft.value ?: 0) - 1
        if (attempts >= 0) {
            scheduleDelayedPoll()
            attemptsLeft.setValueIfChanged(attempts)
        }
    }

    fun scheduleDelayedPoll() {
        // 60000 / 60 gives a 1000 ms tick.
        handler.sendEmptyMessageDelayed(DELAYED_POLLING_MESSAGE, ONE_MINUTE / 60)
    }

    fun stopLoading() {
        // A null token removes all pending callbacks and messages, so both the refresh and the
        // countdown stop.
        handler.removeCallbacksAndMessages(null)
    }

    @Suppress("SuspendFunWithCoroutineScopeReceiver")
    fun fetchData() {
        viewModelScope.launch {
            val poiStatus = getPoiStatus()
            mutableStatus.dispatchValue(poiStatus)
            if (poiStatus == PoiStatus.IN_PROGRESS) {
                // 60000 / 10 gives a 6000 ms wait before the next refresh.
                handler.sendEmptyMessageDelayed(REFRESH_MESSAGE, ONE_MINUTE / 10)
            } else {
                stopLoading()
            }
            //TODO: Add error handling
            loading.setValueIfChanged(false)
        }
    }

    private fun fetchTaskData() {
        if (app.isLoggedInUser() && app.isRealAccount()) {
            viewModelScope.launch {
                val bonusTask = accountRepository.getAccountBonusTask()
                val taskModel = taskCenterMapper.toAccountTaskModel(bonusTask, frPoi = true)
                taskData.dispatchValue(taskModel)
            }
        } else taskData.dispatchValue(null)
    }
}
