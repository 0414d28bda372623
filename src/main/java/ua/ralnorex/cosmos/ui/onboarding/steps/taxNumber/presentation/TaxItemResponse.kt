/*
 * One selectable answer row, whose select flag TaxMissDialog changes in place.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation

data class TaxItemResponse(val answer: String,
                           val answerStr: String,
                           var select: Boolean)
