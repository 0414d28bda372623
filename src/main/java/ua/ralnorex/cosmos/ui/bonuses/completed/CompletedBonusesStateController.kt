package ua.ralnorex.cosmos.ui.bonuses.completed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.bonuses.completed.adapter.CompletedBonusesBuilder
import ua.ralnorex.cosmos.ui.bonuses.completed.transformer.CompletedBonusesTransformations

/**
 * Holds completed bonuses as display items. submitBonuses maps each PendingBonusTO through
 * CompletedBonusesBuilder and publishes the list on bonuses, which CompletedBonusesViewController
 * observes and feeds to its adapter.
 */
class CompletedBonusesStateController(
    private val application: CosmosApplication,
    private val idProvider: IdProvider,
    bonusesTransformations: CompletedBonusesTransformations,
    trigger: MediatorLiveData<*>
) : StateController(trigger), CompletedBonusesViewState, CompletedBonusesStateEditor {

    /**
     * Private mutable store, exposed read-only through bonuses.
     */
    private val bonusesLiveData = CosmosLiveData<List<CosmosInfoItem>>()

    private val bonusesBuilder = CompletedBonusesBuilder(idProvider, bonusesTransformations)

    override val bonuses: LiveData<List<CosmosInfoItem>>
        get() = bonusesLiveData

    override fun submitBonuses(bonuses: List<PendingBonusTO>) {
        // One display item per bonus, in input order, passed to setValueIfChanged.
        bonusesLiveData.setValueIfChanged(bonuses.map(bonusesBuilder::build))
    }

    companion object
}
