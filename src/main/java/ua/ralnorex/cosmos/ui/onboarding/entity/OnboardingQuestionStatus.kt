/*
 * A mutable, Serializable record of an onboarding answer and whether the user viewed it.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import java.io.Serializable

data class OnboardingQuestionStatus (
    var answer: String,
    var isUserViewed: Boolean
) : Serializable
