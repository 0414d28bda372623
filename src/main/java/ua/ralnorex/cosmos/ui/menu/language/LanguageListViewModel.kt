/*
 * Owns one state controller and exposes it through both of its interfaces.
 */
package ua.ralnorex.cosmos.ui.menu.language

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel

class LanguageListViewModel(localizationManager: LocalizationManager) : CosmosViewModel() {

    private val stateController = LanguageListStateController(localizationManager)

    val viewState = stateController as LanguageListViewState
    /**
     * This cast succeeds because the controller implements both interfaces, so viewState and
     * stateEditor are the same object.
     */
    val stateEditor = viewState as LanguageListStateEditor
}
