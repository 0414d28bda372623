/*
 * Validates a password field. It adds a not-empty rule to the inherited rule list. When both a
 * validation view state and a state editor are supplied, it also attaches a
 * PasswordValidationController to the field's edit text. Gaining focus sends the current text to
 * the state editor, and losing focus hides the controller's popup. Each validate call also feeds
 * the text to the editor before the rule check decides the result.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.core.validation.base.TextNotEmptyRule
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.PasswordValidationController
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.PasswordValidationStateEditor
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.PasswordValidationViewState

class PasswordInputFieldValidator(
    localizationManager: LocalizationManager,
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    textInputLayout: TextInputLayout,
    associatedTextInoutLayout: TextInputLayout? = null,
    passwordValidationViewState: PasswordValidationViewState?= null,
    private val passwordValidationStateEditor: PasswordValidationStateEditor? = null,
) : RulesInputFieldValidator(
    localizationManager = localizationManager,
    textInputLayout = textInputLayout,
    associatedTextInoutLayout = associatedTextInoutLayout,
    scope = scope,
) {
    /**
     * Stays null unless both optional password-validation arguments were given, so the popup
     * handling is skipped without them.
     */
    private var passwordController: PasswordValidationController? = null

    init {
        if(passwordValidationViewState != null && passwordValidationStateEditor != null) {
            passwordController = PasswordValidationController(
                lifecycleOwner, passwordValidationViewState, passwordValidationStateEditor, textInputLayout.editText!!)
        }
        // Replaces any focus listener already set on the edit text. If the layout has no edit
        // text, no listener is set.
        textInputLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onFocusChanged(textInputLayout, view, hasFocus)
            }
        // The base rule list starts empty, so this is the first rule checked and its message shows
        // for a failing field.
        addRule(TextNotEmptyRule(R.string.r10))
    }

    private fun onFocusChanged(
        textInputLayout: TextInputLayout,
        view: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            with(textInputLayout){
                // With no state editor, gaining focus has no effect.
                passwordValidationStateEditor?.validatePassword(editText?.text?.toString() ?: "")
            }
        } else {
            passwordController?.hidePopup()
        }
    }

    override suspend fun validate(text: String, associatedText: String?): Boolean {
        // The editor is updated whether the rules pass or not; the returned result comes only from
        // the rule list.
        passwordValidationStateEditor?.validatePassword(text)
        return super.validate(text, associatedText)
    }
}
