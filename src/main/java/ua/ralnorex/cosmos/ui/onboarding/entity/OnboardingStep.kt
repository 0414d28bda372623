/*
 * Lists the onboarding steps, each tying a destination id to the question keys it covers, an
 * optional property name that gates it, and an event name.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import androidx.annotation.IdRes
import com.ralmetro.android.R

/**
 * fragmentId defaults to 0 and requiredProperty to null, so EMPTY has no destination, questions or
 * gate; only eventName has no default.
 */
enum class OnboardingStep(
    @IdRes
    val fragmentId: Int = 0,
    val staticQuestions: List<String> = emptyList(),
    val requiredProperty: String? = null,
    val eventName: String
) {

    PHONE(
        R.id.Qo,
        staticQuestions = listOf("phone"),
        eventName =  "phone_number"
    ),

    ID(
        R.id.uc,
        staticQuestions = listOf("npi_document_id_number"),
        requiredProperty = "native_onboarding.step.id_number.enabled",
        eventName =  "id_number"
    ),

    QUIZ_QUICK(
        R.id.Rm,
        eventName =  "quiz_quickly"
    ),

    RISK_NOTIFICATION(
        fragmentId = R.id.Js,
        eventName = "risk_notification"
    ),

    /**
     * TIN covers two question keys and, like ID, is gated by its own property.
     */
    TIN(
        fragmentId = R.id.KB,
        staticQuestions = listOf("have_tin", "tin_absence_reason"),
        requiredProperty = "native_onboarding.step.tin.enabled",
        eventName =  "tin"
    ),

    TERMS_AND_CONDITIONS(
        fragmentId = R.id.Tm,
        staticQuestions = listOf("terms_and_conditions"),
        eventName =  "terms_pdfs"
    ),

    EMPTY(
        eventName =  "complete_Onboarding"
    ),
}
