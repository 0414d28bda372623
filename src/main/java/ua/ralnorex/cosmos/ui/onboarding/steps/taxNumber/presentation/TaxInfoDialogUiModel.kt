/*
 * Serializable holder for the optional read-more URL that TaxInfoDialog shows.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation

import java.io.Serializable

data class TaxInfoDialogUiModel(
    val readMoreUrl: String?
) : Serializable
