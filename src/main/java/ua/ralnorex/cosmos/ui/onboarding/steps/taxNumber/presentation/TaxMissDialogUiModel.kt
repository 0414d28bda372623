/*
 * Input for TaxMissDialog.show, where selectedAnswer is matched against each row's answer.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation

import java.io.Serializable

data class TaxMissDialogUiModel(var selectedAnswer: String = "",
                                val taxList: List<TaxItemResponse>) : Serializable
