/*
 * Fetches all pending bonuses once, on creation, and splits them by state into active and
 * completed live lists. A loading flag starts true and turns false when the result is distributed.
 * The fetch runs in viewModelScope, so clearing the view model cancels it.
 */
package ua.ralnorex.cosmos.ui.bonuses.container

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.bonus.BonusRepository

class BonusesSharedViewModel(private val app: CosmosApplication, val bonusRepository: BonusRepository) : CosmosViewModel() {

    val activeBonuses = CosmosLiveData<List<PendingBonusTO>>()
    val completedBonuses = CosmosLiveData<List<PendingBonusTO>>()

    val loading = CosmosLiveData(true)

    init {
        requestBonuses()
    }

    private fun distributeBonuses(bonuses: List<PendingBonusTO>) {
        loading.setValueIfChanged(false)

        // IN_PROGRESS and NOT_STARTED count as active. A state matching neither filter appears in
        // neither list.
        activeBonuses.setValueIfChanged(
            bonuses.filter {
                (it.state == BonusStateEnum.IN_PROGRESS || it.state == BonusStateEnum.NOT_STARTED)
            }
        )

        completedBonuses.setValueIfChanged(
            bonuses.filter {
                (it.state == BonusStateEnum.COMPLETE || it.state == BonusStateEnum.EXPIRED || it.state == BonusStateEnum.LOST)
            }
        )
    }

    private fun requestBonuses() {
        viewModelScope.launch {
            // If this call throws, distributeBonuses is skipped and loading stays true.
            val list = bonusRepository.fetchAllPendingBonuses()
            distributeBonuses(list)
        }
    }
}
