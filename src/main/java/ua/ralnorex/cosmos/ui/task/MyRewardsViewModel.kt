/*
 * Loads the reward list for one reward type, first from a JSON copy kept in preferences and then
 * from the account repository, and exposes the mapped models and a loading flag as observable
 * data. The flag is cleared once either source has delivered. For the cash and bonus types, the
 * repository result is written back to preferences, so the next call can show it at once.
 */
package ua.ralnorex.cosmos.ui.task

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.task.model.MyRewardsModel
import ua.ralnorex.cosmos.ui.task.model.mapper.TaskCenterMapper
import ua.ralnorex.cosmos.ui.task.request.dto.MyRewardsListResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository

class MyRewardsViewModel(
    private val mapper: TaskCenterMapper,
    private val repository: AccountRepository,
    private val preferences: SharedPreferencesManager
) : CosmosViewModel() {

    private val rewards = CosmosLiveData<List<MyRewardsModel>>()
    /**
     * Starts true so the screen shows progress before fetchData runs, and only fetchData clears
     * it.
     */
    private val loading = CosmosLiveData(true)

    fun getRewards(): LiveData<List<MyRewardsModel>> = rewards

    fun getLoading() = loading

    // Shows the cached list first, then refreshes and caches it from the server.
    fun fetchData(type: String?) {
        // Only the cash and bonus ids have a cached copy. For any other type, including null,
        // nothing is posted here and loading stays true until the network call ends.
        if (MyRewardsFragment.RewardType.CASH.id == type) {
            if (!TextUtils.isEmpty(preferences.getRewardHubCashListJson())) {
                // If the stored JSON parses to null, no list is posted, but loading is still
                // cleared below.
                GsonUtils.fromJson(
                    preferences.getRewardHubCashListJson(), MyRewardsListResponse::class.java
                )?.let { response ->
                    rewards.postValue(mapper.toRewardsModel(response))
                }
                loading.postValue(false)
            }
        } else if (MyRewardsFragment.RewardType.BONUS.id == type) {
            if (!TextUtils.isEmpty(preferences.getRewardHubBonusListJson())) {
                GsonUtils.fromJson(
                    preferences.getRewardHubBonusListJson(), MyRewardsListResponse::class.java
                )?.let { response ->
                    rewards.postValue(mapper.toRewardsModel(response))
                }
                loading.postValue(false)
            }
        }
        // The fetch runs whether or not a cached copy was posted, so observers may get the list
        // twice: first the cached one, then the fresh one. postValue is used because this block
        // runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // A null type is sent to the repository as an empty string.
            val response = repository.fetchAccountByType(type.orEmpty()) as MyRewardsListResponse?
            if (response == null) {
                val cacheJson = when (type) {
                    MyRewardsFragment.RewardType.CASH.id -> preferences.getRewardHubCashListJson()
                    MyRewardsFragment.RewardType.BONUS.id -> preferences.getRewardHubBonusListJson()
                    else -> null
                }
                // A cached list stays; without one the empty state is shown.
                if (TextUtils.isEmpty(cacheJson)) rewards.postValue(emptyList())
                loading.postValue(false)
                return@launch
            }
            // Responses for other types are mapped and posted but never stored.
            if (MyRewardsFragment.RewardType.CASH.id == type) {
                preferences.setRewardHubCashListJson(
                    GsonUtils.toJson(response)
                )
            } else if (MyRewardsFragment.RewardType.BONUS.id == type) {
                preferences.setRewardHubBonusListJson(
                    GsonUtils.toJson(response)
                )
            }

            rewards.postValue(mapper.toRewardsModel(response))
            loading.postValue(false)
        }
    }
}
