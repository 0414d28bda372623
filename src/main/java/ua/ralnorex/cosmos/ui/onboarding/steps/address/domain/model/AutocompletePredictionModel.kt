/*
 * One autocomplete suggestion: a place id for lookup, plus display text.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.model

data class AutocompletePredictionModel(
    val placeId: String,
    val fullText: String,
)
