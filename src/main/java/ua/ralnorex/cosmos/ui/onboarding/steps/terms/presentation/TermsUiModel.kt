/*
 * Screen state: items, localized texts, continue flag and its callback.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation

data class TermsUiModel(
    val termsList: List<Any>,
    val title: String?,
    val description: String?,
    val canNextClick: Boolean,
    val onContinueClick: () -> Unit
)
