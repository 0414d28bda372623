/*
 * Checks a field's text against an ordered list of rules. It shows the first failing rule's
 * message as the layout error and clears the error once every rule passes.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.core.validation.base.ValidationRule
import ua.ralnorex.cosmos.core.validation.base.getValidationMessage
import ua.ralnorex.cosmos.core.validation.base.toValidator

open class RulesInputFieldValidator(
    private val localizationManager: LocalizationManager,
    textInputLayout: TextInputLayout,
    associatedTextInoutLayout: TextInputLayout?,
    scope: CoroutineScope
) : InputFieldValidator(
    textInputLayout = textInputLayout,
    associatedTextInoutLayout = associatedTextInoutLayout,
    scope = scope,
) {
    /**
     * Rules are checked in insertion order. Duplicates are kept and each one is checked.
     */
    private var rules = mutableListOf<ValidationRule>()

    /**
     * associatedText is not used here. With no rules, the error is cleared and true is returned.
     */
    override suspend fun validate(text: String, associatedText: String?): Boolean {
        rules.forEach { rule ->
            val validator = rule.toValidator()
            // The first failing rule ends the loop. With rules A then B, a failure in A means B is
            // never checked and A's message is shown.
            if (!validator.validateValue(text)) {
                with(textInputLayout) {
                    isErrorEnabled = true
                    error = validator.getValidationMessage(localizationManager)
                }
                return false
            }
        }
        // Reached only when all rules pass, so an error left by an earlier failed check is
        // removed.
        with(textInputLayout) {
            isErrorEnabled = false
            error = null
        }
        return true
    }

    fun addRule(rule: ValidationRule) {
        rules.add(rule)
    }
}
