/*
 * Loads the task history and the reward hub URL for TaskHistoryFragment as soon as it is
 * constructed. The history fetch runs on the IO dispatcher. It first publishes any cached JSON
 * from preferences, then replaces it with the repository result and writes that result back to the
 * cache. The loading flag starts true and is cleared once the cache or the fetch has answered.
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
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.task.model.TaskCenterModel
import ua.ralnorex.cosmos.ui.task.model.mapper.TaskCenterMapper
import ua.ralnorex.cosmos.ui.task.request.TaskHistoryResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository

class TaskHistoryViewModel(
    private val app: CosmosApplication,
    private val taskCenterMapper: TaskCenterMapper,
    private val accountRepository: AccountRepository,
    private val prefs: SharedPreferencesManager
) : CosmosViewModel() {

    private val _rewardHubUrl = CosmosLiveData<String>()
    val rewardHubUrl: LiveData<String> get() = _rewardHubUrl
    private val _items = CosmosLiveData<List<TaskCenterModel>>()
    val items: LiveData<List<TaskCenterModel>> get() = _items
    /**
     * Starts true so the loader shows until the first data arrives. The fragment also resets it to
     * false when its view is destroyed.
     */
    val loading = CosmosLiveData(true)

    init {
        fetchData()
        loadRewardHubUrl()
    }

    private fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Show the cached history first, then refresh it from the repository
            if (!TextUtils.isEmpty(prefs.getRewardHubTaskHistoryJson())) {
                val cachedData = GsonUtils.fromJson(prefs.getRewardHubTaskHistoryJson(), TaskHistoryResponse::class.java)
                // The loader is cleared as soon as a cache exists, so the cached list appears
                // without waiting for the network. If parsing yields null, no list is published,
                // but the loader still goes off.
                loading.setValueIfChanged(false)

                cachedData?.let { _items.setValueIfChanged(taskCenterMapper.toTaskCenterModels(it)) }
            }

            // A null result leaves the cached list and the stored JSON untouched. A non-null
            // result overwrites both, so the next launch starts from the fresh data.
            accountRepository.fetchTradingHistory()?.let {data ->
                prefs.setRewardHubTaskHistoryJson(GsonUtils.toJson(data))
                _items.setValueIfChanged(taskCenterMapper.toTaskCenterModels(data))
            }

            // Runs after both steps, whether or not either one produced data, so an empty cache
            // plus a null fetch still ends the loading state.
            loading.setValueIfChanged(false)
        }
    }

    private fun loadRewardHubUrl() {
        // Computed once, synchronously, from the user info and the current language. The fragment
        // hides the empty-state link when this value is empty.
        _rewardHubUrl.dispatchValue(CosmosUtils.getWhatRewardHubUrl(
            accountRepository.userInfo,
            app.localizationManager.getCurrentConfigLanguage()
        ))
    }
}
