package ua.ralnorex.cosmos.ui.onboarding.steps.address.domain

interface OnboardingAddressRepository {

    /**
     * Returns Any; the search caller casts the result to AutocompleteResponse.
     */
    suspend fun searchAutocomplete(keywords: String, country: String): Any

    suspend fun getPlace(id: String): Any
}
