/*
 * Forwards funnel web events to analytics, choosing what to send from the action string.
 * Registration steps go to the registration events handler. Deposit results and payment steps go
 * to the base analytics manager, and deposit success also goes to the analytics manager. Deposit
 * success reads cached user info, while registration completion refreshes user info in the
 * coroutine scope before sending the user profile event.
 */
package ua.gartevan.cosmos.ui.funnel.web.handlers

import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.ATMEvent
import ua.ralnorex.cosmos.analytics.events.DepositResultEvent
import ua.ralnorex.cosmos.analytics.events.GADepositRejectedEvent
import ua.ralnorex.cosmos.analytics.events.OldFirstDepositSuccessful
import ua.ralnorex.cosmos.analytics.events.OldReDepositSuccessful
import ua.ralnorex.cosmos.analytics.events.StandardUserData
import ua.ralnorex.cosmos.analytics.events.UpdateProfileEndEvent
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.ui.registration.handlers.RegistrationEventsHandler

class FunnelEventHandler(
    private val repository: UserDataRepository,
    private val registrationEventsHandler: RegistrationEventsHandler,
    private val analyticsManager: AnalyticsManager,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val viewModelScope: CoroutineScope
) : DefaultFunnelHandler() {

    private fun sendATMEvent(action: String?, amount: String?, currency: String?, manual: String?) {
        // The map allows null values, but each optional field is added only when it is non-null;
        // for example, passing only an amount yields two entries, OS and amount.
        val eventData = mutableMapOf<String, String?>()
        eventData[FullStoryActionFields.FIELD_OS.fieldName] = "android"
        amount?.let { eventData[FullStoryActionFields.FIELD_AMOUNT.fieldName] = it }
        currency?.let { eventData[FullStoryActionFields.FIELD_CURRENCY.fieldName] = it }
        manual?.let { eventData[FullStoryActionFields.FIELD_MANUAL.fieldName] = it }

        baseAnalyticsManager.trackEvent(
            ATMEvent(
                eventName = action.orEmpty(),
                params = eventData.filterValues { it != null }.mapValues { it.value as Any }
            )
        )
    }

    /**
     * Two events are sent for a rejection: the rejection event itself and a DepositResultEvent
     * with success set to false.
     */
    private fun sendDepositRejected() {
        baseAnalyticsManager.trackEvent(
            GADepositRejectedEvent
        )

        baseAnalyticsManager.trackEvent(
            DepositResultEvent(
                method = FullStoryActionFiledValues.PRAXIS.value,
                success = false
            )
        )
    }

    private fun sendDepositSuccess() {
        // This reads the cached user info and makes no refresh, so the flag reflects whatever user
        // info was last loaded.
        val isFisrtDepost = repository.getCachedUserInfo().isFirstDeposit()
        analyticsManager.trackDepositSuccess(
            isFisrtDepost, ""
        )

        baseAnalyticsManager.trackEvent(
            DepositResultEvent(
                method = FullStoryActionFiledValues.PRAXIS.value,
                success = true
            )
        )

        if (isFisrtDepost) {
            baseAnalyticsManager.trackEvent(
                OldReDepositSuccessful
            )
        } else {
            baseAnalyticsManager.trackEvent(
                OldFirstDepositSuccessful
            )
        }
    }

    private fun handleEconomicProfile(parameters: ActionParameters?) {
        // Throws if parameters is null or of another subtype.
        val action = parameters as ActionParameters.EventParameters
        // Only "close" sends an event; every other value is ignored.
        when (action.action) {
            "close" -> {
                baseAnalyticsManager.trackEvent(
                    UpdateProfileEndEvent
                )
            }
        }
    }

    private fun sendRegistrationCompleted() {
        // Completion and success are tracked synchronously, before the coroutine launched below
        // starts the refresh.
        registrationEventsHandler.trackRegistrationCompleted(HashMap())
        registrationEventsHandler.trackSuccess()
        viewModelScope.launch {
            repository.setLoading(true)
            // StandardUserData comes from the refreshed user info.
            repository.refreshUserInfo(true).let {
                // StandardUserData has no jumio / phone-verified fields; those flags are not sent.
                val standartUserData = StandardUserData(
                    externalId = it.customerId,
                    firstName = it.userData.firstName, lastName = it.userData.lastName,
                    homeCity = it.userData.city,
                    country = it.userData.citizenship?.name()
                )
                // A missing citizenship leaves the country field null.
                baseAnalyticsManager.trackEvent(standartUserData)
            }
        }
    }


    override fun handleAction(action: String, parameters: ActionParameters?) {
        // Matching is exact and case-sensitive, except for the economic_profile prefix check
        // below. Unmatched actions, "questionsRender" and "stepChange" send nothing.
        when (action) {
            "questionsRender" -> Unit
            "saveCountry" -> {
                registrationEventsHandler.trackFirstStep()
            }
            "stepChange" -> {
            }
            "completeRegistration" -> sendRegistrationCompleted()
            "failDeposit" -> sendDepositRejected()
            "successDeposit" -> sendDepositSuccess()
            "termsAccepted" -> registrationEventsHandler.trackQuestionnaireCompleted()
            "payment_p1_continue_click" -> {
                // This case is matched before the general "payment" prefix branch, so it is sent
                // under the DEPOSIT_WINDOW_OPENED name rather than under its own action string.
                sendATMEvent(
                    FullStoryActions.DEPOSIT_WINDOW_OPENED.actionName,
                    parameters.let { it as ActionParameters.EventParameters }.amount,
                    parameters.let { it as ActionParameters.EventParameters }.currency,
                    parameters.let { it as ActionParameters.EventParameters }.manual
                )
            }
            else -> {
                // Any other action starting with "payment" is sent under its own action string,
                // for example "payment_p2_back" as is.
                if (action.startsWith("payment")) {
                    sendATMEvent(
                        action,
                        parameters.let { it as ActionParameters.EventParameters }.amount,
                        parameters.let { it as ActionParameters.EventParameters }.currency,
                        parameters.let { it as ActionParameters.EventParameters }.manual
                    )
                } else if (action.startsWith("economic_profile", true)) {
                    handleEconomicProfile(parameters)
                }
            }
        }
    }
}
