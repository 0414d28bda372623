/*
 * Holds the ID-number step's display texts, its mutable expanded flag and its two click callbacks.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.idNumber

 data class IDNumberUiModel(
    val title: String?,
    val description: String,
    var textExpanded: Boolean,
    val onContinueClick: () -> Unit,
    val onSeeMoreClick: () -> Unit,
 ) {
 }
