/*
 * Holds one regulation notice: text and link resource ids, fallback company name and description,
 * and optional localization keys that override them.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import androidx.annotation.StringRes

data class OnboardingRegulationText(
    val code: String,
    @param:StringRes val textId: Int,
    val companyName: String,
    val description: String?,
    val dynamicCompanyNameKey: String?,
    val dynamicDescriptionKey: String?,
    val clickable: String,
    @param:StringRes val urlId: Int
)
