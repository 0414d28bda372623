/*
 * Loads one account's bonus history on an IO coroutine and flattens it into a single display list,
 * which is published through LiveData alongside a loading flag that starts as true. The list is
 * built one response group at a time. Each group adds a Date header, followed by that group's
 * entries from four status lists in a fixed order: expired, converted to balance, credited,
 * deducted. Each list is sorted newest first by the time stamp that getRelevantTime picks for its
 * status.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.myaccounts.bonus.data.BonusStorage
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDetailResponse
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusHistoryModel
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.TimeDto

class BonusHistoryViewModel(
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    private val bonusStorage: BonusStorage,
    private val localizationManager: LocalizationManager
) : CosmosViewModel() {
    private val history = CosmosLiveData<List<BonusHistoryModel>>()
    private val loading = CosmosLiveData(true)

    fun fetchData(accountCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = async(Dispatchers.IO) {
                bonusStorage.getBonusHistory(accountCode)
            }.await()
            // Null data is mapped as an empty list, so history still gets a value and the loading
            // flag is cleared afterwards.
            history.setValueIfChanged(result.data.orEmpty().mapHistory())
            loading.setValueIfChanged(false)
        }
    }

    /**
     * Example: a group holding one expired entry and two credited entries yields Date,
     * Item(expired), Item(newer credited), Item(older credited); the next group then starts with
     * its own Date.
     */
    private fun List<BonusDetailResponse>.mapHistory(): List<BonusHistoryModel> {
        val historyItems = mutableListOf<BonusHistoryModel>()
        if (isNotEmpty()) {
            forEach { bonusDetailResponse ->
                historyItems += BonusHistoryModel.Date(bonusDetailResponse.groupDate)

                bonusDetailResponse.expired.addBonusHistoryItem(historyItems)
                bonusDetailResponse.convertedToBalance.addBonusHistoryItem(historyItems)
                bonusDetailResponse.credited.addBonusHistoryItem(historyItems)
                bonusDetailResponse.deDucted.addBonusHistoryItem(historyItems)
            }
        }
        return historyItems
    }

    /**
     * A null list adds nothing. The sort is stable, so entries with equal relevant times keep
     * their input order, and items are appended to the caller's list in place.
     */
    private fun List<TimeDto>?.addBonusHistoryItem(
        historyItems: MutableList<BonusHistoryModel>
    ) {
        this?.run {
            sortedByDescending { it.getRelevantTime() }
                .forEach { historyItems += BonusHistoryModel.Item(it) }
        }
    }

    fun getHistory(): LiveData<List<BonusHistoryModel>> = history
    fun getLoading(): LiveData<Boolean> = loading
}

// Time stamp that matches the bonus status, used to order history entries.
fun TimeDto.getRelevantTime(): Long = when (bonusStatus) {
    "Expired" -> expirationTime
    "ConvertedToBalance", "Converted to balance" -> initiatedTime
    "Credited" -> doneTime
    "DeDucted" -> deductionTime
    else -> initiatedTime
}
