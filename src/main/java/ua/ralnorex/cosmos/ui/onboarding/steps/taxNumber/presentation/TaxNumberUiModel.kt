/*
 * Holds the format example, texts and dialog models for the tax-number step.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation

data class TaxNumberUiModel(
    val exampleFormat: String,
    val describeSecondary: String?,
    val taxInfo: TaxInfoDialogUiModel,
    val taxNoItem: TaxMissDialogUiModel,
)
