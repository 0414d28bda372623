/*
 * Turns onboarding answers into tax list rows, pairing each answer's name with its localized text.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.data.mapper

import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingAnswer
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxItemResponse
import ua.gartevan.dynamicregistration.text.LocalizedTextProvider

class TaxItemMapper {

    fun mapAnswers(textProvider: LocalizedTextProvider, questionName: String, answers: List<OnboardingAnswer>) : List<TaxItemResponse> {
        return answers.map {
            // Every row starts with false as its third argument, and its text is looked up by
            // question and answer name.
            TaxItemResponse(it.name, textProvider.getAnswerText(questionName, it.name), false)
        }
    }
}
