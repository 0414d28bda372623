/*
 * Checks a password against rules loaded by setValidationRules and publishes the results.
 * updateValidationStates posts one row per rule, with a pass or fail icon, to validationItems and
 * the overall outcome to validity. updateValidationNoFocusStates sends only the failing rules
 * through a channel that is read via getValidationEvents. Both methods read the shared validators
 * list, and until rules are set, updateValidationStates reports any password as valid.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.validation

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
import ua.ralnorex.cosmos.unauthorized.ui.recover.validation.adapter.PasswordValidationItem

class PasswordValidationStateController(
    private val localizations: LocalizationManager,
    private val scope: CoroutineScope
) : StateController(), PasswordValidationViewState, PasswordValidationStateEditor {

    val validationItems = CosmosLiveData<List<PasswordValidationItem>>()

    val validity = CosmosLiveData<Boolean>()
    /**
     * Created with the default rendezvous capacity, so each send suspends its coroutine until a
     * collector of getValidationEvents takes the list.
     */
    private val channel = Channel<List<PasswordValidationItem>>()

    // Sends only the failing rules, highlighted, as a validation event.
    private fun updateValidationNoFocusStates(passwordValue: String) {
        scope.launch {

            val validationItemsList = validators
                .filter { !it.validateValue(passwordValue) }
                .map {

                    val message = it.getValidationMessage(localizations)

                    PasswordValidationItem(
                        title = message,
                        icon = R.drawable.q2,
                        titleColor = R.color.C1
                    )
                }

            channel.send(validationItemsList)
        }
    }

    fun updateValidationStates(passwordValue: String) {

        // With no rules loaded, any password passes and validationItems keeps its previous value.
        if (validators.isEmpty()) {
            validity.dispatchValue(true)
            return
        }

        var isValid = true

        val validationItemsList = validators.map {

            val message = it.getValidationMessage(localizations)
            val fieldValid = it.validateValue(passwordValue)

            // Once a rule fails, isValid stays false, but every rule is still checked so each gets
            // a row: with three rules and the second failing, the rows are pass, fail, pass and
            // isValid is false.
            isValid = isValid && fieldValid

            PasswordValidationItem(
                title = message,
                icon = if (fieldValid) {
                    R.drawable.o2
                } else {
                    R.drawable.p2
                }
            )
        }

        validationItems.dispatchValue(validationItemsList)
        // An empty password is not reported as invalid.
        validity.dispatchValue(isValid || passwordValue.isEmpty())
    }

    private val validators = mutableListOf<Validator>()

    fun setValidationRules(validationRules: PasswordValidationRulesModel) {
        validators.clear()
        // Validity drops to false before the new rules are added, so the form stays invalid until
        // the next updateValidationStates call.
        validity.dispatchValue(false)
        validators += validationRules.createPasswordRules()
    }

    /**
     * receiveAsFlow hands each list to only one collector; with several collectors, each list
     * reaches just one of them.
     */
    fun getValidationEvents(): Flow<List<PasswordValidationItem>> = channel.receiveAsFlow()
}
