/*
 * Holds the live bonuses view state and also acts as its editor: updateBonuses converts raw
 * pending bonuses into list items with LiveBonusesBuilder and publishes them through
 * bonusesLiveData, which the bonuses property exposes read-only.
 */
package ua.ralnorex.cosmos.ui.bonuses.live

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.bonuses.live.adapter.LiveBonusesBuilder
import ua.ralnorex.cosmos.ui.bonuses.live.transformer.LiveBonusesTransformations

@StabilityInferred(parameters = 0)
class LiveBonusesStateController(
    private val application: CosmosApplication,
    private val idProvider: IdProvider,
    bonusesTransformations: LiveBonusesTransformations,
    trigger: MediatorLiveData<*>,
) : StateController(trigger), LiveBonusesViewState, LiveBonusesStateEditor {

    /**
     * A getter rather than a stored value, so naming bonusesLiveData, declared below, is fine
     * during construction.
     */
    override val bonuses: LiveData<List<CosmosInfoItem>> get() = bonusesLiveData

    private val bonusesLiveData = CosmosLiveData<List<CosmosInfoItem>>()
    private val builder = LiveBonusesBuilder(idProvider, bonusesTransformations)

    /**
     * Each PendingBonusTO becomes one item in the same order; an empty input publishes an empty
     * list.
     */
    override fun updateBonuses(bonuses: List<PendingBonusTO>) {
        bonusesLiveData.setValueIfChanged(bonuses.map(builder::createItem))
    }

    /**
     * StateController and StateEditor both supply pause and resume, so the editor's versions are
     * chosen explicitly.
     */
    override fun pause(key: String) = super<LiveBonusesStateEditor>.pause(key)

    override fun resume(key: String) = super<LiveBonusesStateEditor>.resume(key)

    companion object
}
