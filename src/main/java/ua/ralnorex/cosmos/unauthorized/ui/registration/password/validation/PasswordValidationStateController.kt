/*
 * Checks a password against validators built from a rules model and publishes the results to the
 * view. validatePassword emits every rule with a pass or fail icon, plus the overall validity.
 * updateRules replaces the shared validator list and resets validity to false, and validation
 * yields no items until rules are set. updateValidationNoFocusStates sends only the failing rules,
 * with their own icon and color, through a channel that is exposed as the invalidItems flow.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.rest.model.PasswordValidationRulesModel
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.validation.Validator
import ua.ralnorex.cosmos.core.validation.base.createPasswordRules
import ua.ralnorex.cosmos.core.validation.base.getValidationMessage
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationItem

class PasswordValidationStateController constructor(
    private val localizations: LocalizationManager,
    private val scope: CoroutineScope
) : StateController(), PasswordValidationViewState, PasswordValidationStateEditor {

    override val validationItems = CosmosLiveData<List<PasswordValidationItem>>()
    override val validState = CosmosLiveData<Boolean>()
    /**
     * receiveAsFlow reads from the single channel, so each list goes to only one collector.
     */
    override val invalidItems: Flow<List<PasswordValidationItem>>
        get() = channel.receiveAsFlow()

    /**
     * A Channel with no arguments is a rendezvous channel, so each send suspends until a collector
     * receives it.
     */
    private val channel = Channel<List<PasswordValidationItem>>()

    private val validators = mutableListOf<Validator>()

    /**
     * With no validators the password counts as valid and no item list is dispatched.
     */
    override fun validatePassword(passwordValue: String) {
        if (validators.isEmpty()) {
            validState.dispatchValue(true)
            return
        }

        var allValid = true
        val validationItems = mutableListOf<PasswordValidationItem>()

        validators.forEach { validator ->
            val message = validator.getValidationMessage(localizations)
            val valid = validator.validateValue(passwordValue)

            allValid = allValid && valid
            val icon = if (valid) R.drawable.o2 else R.drawable.p2

            validationItems.add(PasswordValidationItem(message, icon))
        }

        this.validationItems.dispatchValue(validationItems)
        // An empty password counts as valid even when every rule fails. For example, "" with two
        // failing rules still dispatches true, which keeps the popup hidden.
        val isValid = allValid || passwordValue.isEmpty()
        validState.dispatchValue(isValid)
    }

    fun updateRules(validationRules: PasswordValidationRulesModel) {
        validators.clear()
        // Validity is reset to false, so a new rule set starts out invalid until the next
        // validation.
        validState.dispatchValue(false)
        validators.addAll(validationRules.createPasswordRules())
    }

    fun updateValidationNoFocusStates(passwordValue: String) {
        if (validators.isEmpty()) {
            return
        }
        // The send runs in a coroutine because the rendezvous channel suspends until it is
        // collected. If every rule passes, an empty list is sent.
        scope.launch {
            val invalidItems = mutableListOf<PasswordValidationItem>()
            validators.forEach { validator ->
                if (!validator.validateValue(passwordValue)) {
                    val message = validator.getValidationMessage(localizations)
                    val icon = R.drawable.q2
                    invalidItems.add(PasswordValidationItem(message, icon, R.color.C1))
                }
            }
            channel.send(invalidItems)
        }
    }
}
