/*
 * Records eligibility answers for an onboarding step by handing them to the repository.
 */
package ua.ralnorex.cosmos.ui.onboarding.usecase

import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.RegistrationCompleteExecutor

class OnboardingCompleteStepUseCase(
    val repository: OnboardingRepository,
    val registrationCompleteExecutor: RegistrationCompleteExecutor,
    val completeRiskAcceptUseCase: CompleteRiskAcceptUseCase
) {
    /**
     * The spread operator forwards every pair unchanged, and the function returns whatever
     * saveAnswers returns.
     */
    suspend fun completeStep(vararg answers: Pair<EligibilityQuestions, EligibilityQuestionChoice>) =
        repository.saveAnswers(*answers)
}
