/*
 * Builds the change-password state controller on viewModelScope, so its coroutines are cancelled
 * when the view model is cleared. It exposes that single object to the view through two
 * interfaces: a read-only view state and a state editor. A forgot-password controller is created
 * from navAssistant and is also viewed through both of its interfaces.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.login.manage_password.dialog.ForgetPasswordStateController
import ua.ralnorex.cosmos.ui.login.manage_password.dialog.ForgotPasswordStateEditor
import ua.ralnorex.cosmos.ui.login.manage_password.dialog.ForgotPasswordViewState
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository

class ChangePasswordViewModel(
    app: CosmosApplication,
    localizationManager: LocalizationManager,
    authorizedUserRepository: AuthorizedUserRepository,
    unauthorizedUserRepository: UnauthorizedUserRepository
) : CosmosViewModel() {

    private val stateController: ChangePasswordStateController =
        ChangePasswordStateController(
            app,
            localizationManager,
            authorizedUserRepository,
            unauthorizedUserRepository,
            viewModelScope
        )

    val viewState: ChangePasswordViewState =
        stateController

    /**
     * This is the same instance as viewState; the cast throws ClassCastException during
     * construction if the controller does not implement ChangePasswordStateEditor.
     */
    val stateEditor: ChangePasswordStateEditor =
        viewState as ChangePasswordStateEditor
    private val forgetPasswordStateController: ForgetPasswordStateController =
        ForgetPasswordStateController(
            navAssistant
        )

    private val forgotPasswordViewState: ForgotPasswordViewState =
        forgetPasswordStateController

    private val forgotPasswordStateEditor: ForgotPasswordStateEditor =
        forgotPasswordViewState as ForgotPasswordStateEditor
}
