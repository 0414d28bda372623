package ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.model

/**
 * Address suggestions for the typed keywords, in the order the places service gave them.
 */
data class AutocompleteResponse(
    val predictions: List<AutocompletePredictionModel>,
)
