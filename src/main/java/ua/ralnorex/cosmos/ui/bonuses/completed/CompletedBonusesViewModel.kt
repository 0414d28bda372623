/*
 * Wires the completed-bonuses screen: one IdProvider and one transformation set feed a state
 * controller, which is exposed as read-only view state and, through a cast, as its editor.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed

import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.bonuses.completed.transformer.CompletedBonusesTransformations

class CompletedBonusesViewModel(private val app: CosmosApplication) : CosmosViewModel() {

    private val idProvider = IdProvider()

    private val transformations = CompletedBonusesTransformations(app)
    /**
     * Must stay below idProvider and transformations, because property initializers run top to
     * bottom.
     */
    private val stateController = CompletedBonusesStateController(app, idProvider, transformations, trigger)

    val viewState: CompletedBonusesViewState = stateController
    val stateEditor: CompletedBonusesStateEditor = viewState as CompletedBonusesStateEditor
}
