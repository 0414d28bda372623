/*
 * Builds one PinStateController for the given state and hands it out through narrow interfaces:
 * viewState for reading and stateEditor for input. The controller's popup controller is split the
 * same way into errorViewState and errorStateEditor. The two getters backed by the stored first
 * name read SharedPreferencesManager on every access, so they always reflect the current value.
 */
package ua.ralnorex.cosmos.ui.security.pin

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.SecurityFeaturesManager
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorStateEditor
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorViewState
import ua.gartevan.cosmos.utils.getFirstCharacter

class PinViewModel(
    application: CosmosApplication,
    private val sharedPreferences: SharedPreferencesManager,
    localizationManager: LocalizationManager,
    securityFeaturesManager: SecurityFeaturesManager,
    pinState: PinState
) : CosmosViewModel() {

    private val pinStateController =
        PinStateController(application, pinState, localizationManager, securityFeaturesManager)

    val storedPin get() = sharedPreferences.getFirstName().orEmpty()

    val formattedPin
        get() = getFirstCharacter(sharedPreferences.getFirstName()).uppercase()

    /**
     * viewState and stateEditor are the same object, so input sent through stateEditor appears at
     * once in viewState's LiveData.
     */
    val viewState: PinViewState = pinStateController
    val stateEditor: PinStateEditor = pinStateController

    val errorViewState: PopupErrorViewState = pinStateController.errorPopupController
    val errorStateEditor: PopupErrorStateEditor = pinStateController.errorPopupController
}
