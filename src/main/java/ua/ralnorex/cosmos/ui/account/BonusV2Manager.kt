package ua.ralnorex.cosmos.ui.account

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.isLoggedInUser
import ua.gartevan.cosmos.utils.logError
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.task.model.mapper.TaskCenterMapper
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse

/**
 * Holds the customer's bonus tasks (FF onboardingBonusTaskNotificationCall) and the account state
 * the tasks depend on: first deposit and full registration. One instance lives for the app; it is
 * refreshed after each log-in and cleared on log-out.
 */
class BonusV2Manager(
    private val app: CosmosApplication,
    val accountRepository: AccountRepository,
    private val taskCenterMapper: TaskCenterMapper,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val scope: CoroutineScope,
    private val bonusDataManager: BonusDataManager
) {

    private val bonusTasks = MutableStateFlow<AccountBonusTaskResponse?>(null)
    private val accountTask = MutableStateFlow<AccountTaskModel?>(null)

    /**
     * Null until the first response; then true when the tasks offer a bonus.
     */
    private val bonusState = MutableStateFlow<Boolean?>(null)
    private val depositState = MutableStateFlow<Boolean?>(null)
    private val kycToKyc2State = MutableStateFlow<Boolean?>(null)
    private var refreshJob: Job? = null

    /**
     * The mapped current task; null while there is none.
     */
    val accountTaskFlow: StateFlow<AccountTaskModel?> = accountTask

    val bonusAvailable: StateFlow<Boolean?> = bonusState

    init {
        // The last response saved by refresh (or by the account screen) is shown until the
        // network answers.
        val cached = sharedPreferencesManager.getAccountBonusTaskJson()
        if (!TextUtils.isEmpty(cached)) {
            try {
                applyTasks(GsonUtils.fromJson(cached, AccountBonusTaskResponse::class.java))
            } catch (e: Exception) {
                logError("BonusV2Manager cached task", e)
            }
        }
    }

    fun currentTaskFlow(): StateFlow<AccountTaskModel?> = accountTask

    fun bonusTasks(): StateFlow<AccountBonusTaskResponse?> = bonusTasks

    fun observeBonus(): Flow<AccountBonusTaskResponse?> = bonusTasks

    fun bonusStateFlow(): StateFlow<Boolean?> = bonusState

    fun depositState(): StateFlow<Boolean?> = depositState

    fun kycToKyc2State(): StateFlow<Boolean?> = kycToKyc2State

    /**
     * Bonus V2 is on for this customer when the tasks offer a bonus.
     */
    fun isEnabled(): Boolean = bonusState.value == true

    fun isBonusEnabled(): Boolean = isEnabled()

    /**
     * True while a bonus is on, either offered by the tasks or already in progress.
     */
    fun isBonusActive(): Boolean =
        isEnabled() || bonusDataManager.getBonusesProgress().value?.bonuses?.isEmpty() == false

    fun refresh() {
        refreshBonuses()
    }

    /**
     * Reloads the customer info and the bonus tasks. Does nothing for guests and logged-out users.
     */
    fun refreshBonuses() {
        if (!app.isLoggedInUser()) return
        refreshJob?.cancel()
        refreshJob = scope.launch {
            try {
                val customerInfo = accountRepository.fetchAccounts()
                depositState.value = customerInfo?.firstDeposited
                kycToKyc2State.value = customerInfo?.fullRegistration
                val tasks = accountRepository.getAccountBonusTask(true, true)
                sharedPreferencesManager.setAccountBonusTaskJson(GsonUtils.toJson(tasks))
                applyTasks(tasks)
            } catch (e: Exception) {
                logError("BonusV2Manager refresh", e)
            }
        }
    }

    fun clear() {
        refreshJob?.cancel()
        refreshJob = null
        bonusTasks.value = null
        accountTask.value = null
        bonusState.value = null
        depositState.value = null
        kycToKyc2State.value = null
        sharedPreferencesManager.setAccountBonusTaskJson(null)
    }

    private fun applyTasks(tasks: AccountBonusTaskResponse?) {
        bonusTasks.value = tasks
        accountTask.value = taskCenterMapper.toAccountTaskModel(tasks)
        bonusState.value = (tasks?.maximumAmount?.toDoubleOrNull() ?: 0.0) > 0.0
    }
}
