/*
 * Turns registration milestones into analytics events. Most methods build a named event from two
 * fixed localized strings plus an action label and send it through the injected
 * BaseAnalyticsManager. Others send typed Old* events, and the questionnaire-requested and
 * registration-started calls send both kinds. trackFirstStep and trackSuccess skip the injected
 * manager and use the one on the application's vendor factory instead. No state is kept between
 * calls, so any method may be called in any order.
 */
package ua.gartevan.cosmos.ui.registration.handlers

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.analytics.events.OldFullRegCompleted
import ua.ralnorex.cosmos.analytics.events.OldFullRegReceived
import ua.ralnorex.cosmos.analytics.events.OldFullRegStepEvent
import ua.ralnorex.cosmos.analytics.events.OldFullRegistrationQuestionnaireCompleted
import ua.ralnorex.cosmos.analytics.utils.createNamedEvent
import ua.gartevan.cosmos.utils.uxFieldNames

class RegistrationEventsHandler(
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
) {

    /**
     * The primary, secondary, questionnaire-requested and started named events share the first two
     * strings and differ only in the third string resource.
     */
    fun trackPrimaryAction() {
        analyticsManager.trackEvent(
            createNamedEvent(
                app.getString(R.string.JN),
                app.getString(R.string.V00),
                app.getString(R.string.K2),
                null,
            )
        )
    }

    fun trackRegistrationReceived(success: Boolean) {
        analyticsManager.trackEvent(OldFullRegReceived(success))
    }

    fun trackSecondaryAction() {
        analyticsManager.trackEvent(
            createNamedEvent(
                app.getString(R.string.JN),
                app.getString(R.string.V00),
                app.getString(R.string.L2),
                null,
            )
        )
    }

    fun trackQuestionnaireRequested() {
        analyticsManager.trackEvent(
            createNamedEvent(
                app.getString(R.string.JN),
                app.getString(R.string.V00),
                app.getString(R.string.M2),
                null,
            )
        )
        analyticsManager.trackEvent(OldEmptyEvent("full_reg_questionnaire_requested"))
    }

    /**
     * Only keys listed in uxFieldNames reach the event. With a and b listed and c not, {a:"x",
     * b:null, c:"y"} is sent as {a:"x", b:""}.
     */
    fun trackRegistrationCompleted(answers: Map<String, String?>) {
        // A null answer is sent as an empty string.
        val filteredDataLayer = answers.filter { it.key in uxFieldNames }.mapValues { it.value.orEmpty() }
        analyticsManager.trackEvent(OldFullRegCompleted(filteredDataLayer))
    }

    fun trackRegistrationStarted() {
        analyticsManager.trackEvent(
            createNamedEvent(
                app.getString(R.string.JN),
                app.getString(R.string.V00),
                app.getString(R.string.N2),
                null,
            )
        )
        analyticsManager.trackEvent(OldEmptyEvent("full_reg_started"))
    }

    /**
     * Uses the same two labels as the fixed events, but the caller supplies the action text
     * exactly as given.
     */
    fun trackAction(action: String) {
        analyticsManager.trackEvent(
            createNamedEvent(
                app.getString(R.string.JN),
                app.getString(R.string.V00),
                action,
                null,
            )
        )
    }

    fun trackStep(name: String) {
        // The raw name is substituted into a format string resource, and the formatted result is
        // sent as the action.
        val stepName = app.getString(R.string.P2, name)
        analyticsManager.trackEvent(
            createNamedEvent(
                app.getString(R.string.JN),
                app.getString(R.string.V00),
                stepName,
                null,
            )
        )
    }

    fun trackStepEvent(stepNumber: Int, stepName: String) {
        // The step number is sent as its decimal string, so 3 becomes "3".
        analyticsManager.trackEvent(
            OldFullRegStepEvent(stepNumber.toString(), stepName)
        )
    }

    fun trackQuestionnaireCompleted() {
        analyticsManager.trackEvent(OldFullRegistrationQuestionnaireCompleted)
    }

    fun trackFirstStep() {
        app.vendorFactory.analyticsManager.trackFullRegistrationStep1()
    }

    fun trackSuccess() {
        app.vendorFactory.analyticsManager.trackFullRegistrationSuccess()
    }

}
