/*
 * Fetches the payment status from the repository, first logging a breadcrumb and then reporting
 * any failure to error analytics before returning the result.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import javax.inject.Inject

/**
 * Use case for fetching the current payment status.
 * Wraps repository calls with analytics tracking.
 */
class GetPaymentStatusUseCase @Inject constructor(
    private val repository: EvvalioRepository,
    private val errorAnalytics: ErrorAnalytics
) {
    /**
     * This method takes no arguments, and the operator modifier lets callers invoke the use case
     * as useCase().
     */
    suspend operator fun invoke(): Result<PaymentStatusDo> {
        errorAnalytics.addBreadcrumb(
            category = "payment.status",
            message = "Fetching payment status",
            level = BreadcrumbLevel.INFO
        )

        val result = repository.getStatus()

        // Failures are reported but not swallowed, so the same Result reaches the caller
        // unchanged.
        result.onFailure { error ->
            errorAnalytics.captureException(error)
        }

        return result
    }
}
