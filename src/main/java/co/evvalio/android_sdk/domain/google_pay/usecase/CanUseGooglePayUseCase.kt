package co.evvalio.android_sdk.domain.google_pay.usecase

import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository

import javax.inject.Inject

class CanUseGooglePayUseCase @Inject constructor(
    private val googlePayRepository: GooglePayRepository,
) {
    /**
     * Returns whether Google Pay can be used.
     *
     * @return [Boolean]
     */
    suspend fun fetchCanUse(): Boolean {
        // Plain pass-through. Any exception from the repository reaches the caller without being
        // logged or reported.
        return googlePayRepository.fetchCanUseGooglePay()
    }
}
