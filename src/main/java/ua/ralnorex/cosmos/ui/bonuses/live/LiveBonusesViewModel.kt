/*
 * Builds the live bonuses state controller from the application, a fresh IdProvider, the
 * transformations and the inherited trigger, and exposes that one object twice.
 */
package ua.ralnorex.cosmos.ui.bonuses.live

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.bonuses.live.transformer.LiveBonusesTransformations

@StabilityInferred(parameters = 0)
class LiveBonusesViewModel(
    private val application: CosmosApplication,
) : CosmosViewModel() {

    private val idProvider = IdProvider()
    private val transformations = LiveBonusesTransformations(application)
    private val stateController = LiveBonusesStateController(
        application,
        idProvider,
        transformations,
        trigger,
    )

    /**
     * Both fields are the same controller, split into a read-only view state and a write-side
     * editor.
     */
    val viewState: LiveBonusesViewState = stateController
    val stateEditor: LiveBonusesStateEditor = stateController
}
