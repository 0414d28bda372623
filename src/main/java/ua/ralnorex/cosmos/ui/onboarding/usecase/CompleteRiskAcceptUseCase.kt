/*
 * Finishes the risk-acceptance step by completing registration through the onboarding repository.
 */
package ua.ralnorex.cosmos.ui.onboarding.usecase

import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository

class CompleteRiskAcceptUseCase(private val repository: OnboardingRepository) {
    suspend fun completeRiskAccept() {
        repository.completeRegistration()
    }
}
