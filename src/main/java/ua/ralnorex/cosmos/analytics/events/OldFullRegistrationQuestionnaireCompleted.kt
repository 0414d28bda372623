/*
 * A single shared kyc_questionnaire_complete event that carries no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

object OldFullRegistrationQuestionnaireCompleted :
    OldDataEvent(eventName = "kyc_questionnaire_complete", params = emptyMap())
