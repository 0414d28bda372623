/*
 * Binds the change-password screen's view state to its views and attaches password validators to
 * its input fields. The init block first subscribes to three view-state streams: the maximum
 * password length, one-shot error messages and progress visibility. It then builds the validators
 * from the binding. Errors are passed to the navigation assistant as a ShowMessage action, while
 * length limits and progress are applied directly to the binding.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import android.text.InputFilter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.databinding.FragmentUpdatePasswordBinding
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.gartevan.cosmos.core.livedata.EventObserver

class ChangePasswordViewController(
    private val app: CosmosApplication,
    localizationManager: LocalizationManager,
    coroutineScope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    private val childFragmentManager: FragmentManager,
    binding: FragmentUpdatePasswordBinding,
    viewState: ChangePasswordViewState,
    stateEditor: ChangePasswordStateEditor,
    private val navAssistant: NavAssistant
) : ViewController<FragmentUpdatePasswordBinding, ChangePasswordViewState, ChangePasswordStateEditor>(
    lifecycleOwner, binding, viewState, stateEditor
) {

    /**
     * These are assigned only in setupValidators; if the binding is null there, all three stay
     * unset and reading any of them throws UninitializedPropertyAccessException.
     */
    private lateinit var passwordValidator: PasswordInputFieldValidator
    private lateinit var newPasswordValidator: PasswordInputFieldValidator
    private lateinit var confirmPasswordValidator: PasswordInputFieldValidator


    init {
        observeViewState()
        setupValidators(localizationManager, coroutineScope)
    }

    private fun observeViewState() {
        // Each observer is tied to lifecycleOwner, so updates stop once that owner is destroyed; a
        // null viewState registers no observers at all.
        viewState?.passwordMaxLength?.observe(lifecycleOwner) { maxLength ->
            setMaxLengthFilters(this@ChangePasswordViewController, maxLength)
        }
        viewState?.errorMessage?.observe(lifecycleOwner, EventObserver { errorMassage ->
            showErrorMessage(this@ChangePasswordViewController, errorMassage)
        })

        viewState?.progressVisible?.observe(lifecycleOwner) { isVisible ->
            showProgress(this@ChangePasswordViewController, isVisible)
        }
    }

    /**
     * Assigning a new filters array drops any filters set earlier on those edit texts. The limit
     * reaches only the confirm and current password fields, so a maxLength of 20 stops input at 20
     * characters there.
     */
    private fun setMaxLengthFilters(
        changePasswordViewController: ChangePasswordViewController,
        maxLength: Int
    ) {
        changePasswordViewController.bindingInternal?.confirmPasswordLayout?.editText?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        changePasswordViewController.bindingInternal?.currentPasswordLayout?.editText?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    private fun showErrorMessage(
        changePasswordViewController: ChangePasswordViewController,
        message: String
    ) {
        // The message is shown through navigation, not through a view in this binding.
        changePasswordViewController.navAssistant
            .navigate(ShowMessage(message = message))
    }

    private fun showProgress(
        changePasswordViewController: ChangePasswordViewController,
        isVisible: Boolean
    ) {
        changePasswordViewController.bindingInternal?.progressComponent?.setLoading(isVisible)
    }
    /**
     * Each validator wraps one input layout; the last two also receive a validation state and an
     * editor, and either may be null when viewState or stateEditor is null.
     */
    private fun setupValidators(localizationManager: LocalizationManager, coroutineScope: CoroutineScope) {
        val binding: FragmentUpdatePasswordBinding = bindingInternal ?: return
        passwordValidator = PasswordInputFieldValidator(
            localizationManager,
            coroutineScope,
            lifecycleOwner,
            binding.newPasswordLayout,
        )
        // Watches confirmPasswordLayout but uses the new-password validation state and editor.
        newPasswordValidator = PasswordInputFieldValidator(
            localizationManager,
            coroutineScope,
            lifecycleOwner,
            binding.confirmPasswordLayout,
            null,
            passwordValidationViewState = viewState?.newPasswordValidationState,
            passwordValidationStateEditor = stateEditor?.getNewPasswordValidator()
        )
        // Watches currentPasswordLayout with the confirm-password state and the current-password
        // editor.
        confirmPasswordValidator = PasswordInputFieldValidator(
            localizationManager,
            coroutineScope,
            lifecycleOwner,
            binding.currentPasswordLayout,
            null,
            passwordValidationViewState = viewState?.confirmPasswordValidationState,
            passwordValidationStateEditor = stateEditor?.getCurrentPasswordValidator()
        )
    }
}
