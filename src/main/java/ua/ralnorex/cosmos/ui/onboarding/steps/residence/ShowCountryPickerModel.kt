/*
 * Groups the countries to offer, the callback for the chosen country and the last selected code,
 * if any, for a country picker.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry

data class ShowCountryPickerModel(
    val countries: List<OnboardingCountry>,
    val onSelected: (country: OnboardingCountry) -> Unit,
    val lastSelectCode: String?
)
