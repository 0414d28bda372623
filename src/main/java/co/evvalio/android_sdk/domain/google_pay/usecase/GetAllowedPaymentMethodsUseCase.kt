/*
 * Hands the repository's allowed payment method string to callers through a use case.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase

import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository

import javax.inject.Inject

class GetAllowedPaymentMethodsUseCase @Inject constructor(
    private val googlePayRepository: GooglePayRepository,
) {
    /**
     * Returns the allowed payment method.
     *
     * @return [String]
     */
    fun get(): String {
        // Passes the repository value through unchanged, without suspending.
        return googlePayRepository.getAllowedPaymentMethod()
    }
}
