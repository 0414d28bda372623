/*
 * Declares suspending address lookups: keyword autocomplete limited to a country, and one place
 * fetched by its id.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.domain

import ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.model.AutocompleteResponse
import ua.ralnorex.cosmos.ui.onboarding.steps.address.model.PlaceModel

interface OnboardingAddressRepository {

    suspend fun searchAutocomplete(keywords: String, country: String): AutocompleteResponse

    suspend fun getPlace(id: String): PlaceModel
}
