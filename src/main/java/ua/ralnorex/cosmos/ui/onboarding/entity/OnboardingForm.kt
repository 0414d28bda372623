/*
 * Root onboarding form read from JSON, holding question steps, string-keyed TIN validation rules
 * and string-keyed countries.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingForm(
    var apiError: ApiError = ApiError.EMPTY,
    @SerializedName("steps")
    val steps: List<OnboardingFormStep> = emptyList(),
    @SerializedName("tinValidationRules")
    val tinValidationRules: Map<String, String> = emptyMap(),
    @SerializedName("countries")
    val countries: Map<String, OnboardingCountry> = emptyMap(),
) : Serializable {
    companion object {
        /**
         * This is one shared default, and apiError is a var, so assigning it here changes it for
         * every holder.
         */
        val EMPTY = OnboardingForm()
    }
}
