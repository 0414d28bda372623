package co.evvalio.android_sdk.domain.google_pay.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeResultDO
import co.evvalio.android_sdk.logger.Logger

import javax.inject.Inject

/**
 * Use case for authorizing Google Pay payments.
 *
 * Adds analytics breadcrumbs and reports failures.
 */
class AuthorizeGooglePayUseCase @Inject constructor(
    private val evvalioRepository: EvvalioRepository,
    private val errorAnalytics: ErrorAnalytics,
    private val logger: Logger,
) {
    /**
     * Authorizes a Google Pay payment with the Evvalio API.
     *
     * @param params Authorization parameters
     * @return Result with GooglePayAuthorizeResultDO on success, or Failure on error
     */
    suspend fun authorize(params: AuthorizeGooglePayParamsDO): Result<GooglePayAuthorizeResultDO> {
        // Log breadcrumb (no token values)
        errorAnalytics.addBreadcrumb(
            message = "Authorizing Google Pay payment",
            category = "payment.google_pay.auth",
            level = BreadcrumbLevel.INFO,
        )

        // Failures arrive as a failed Result. An exception thrown by the repository instead passes
        // straight out, with no logging or reporting.
        val result: Result<GooglePayAuthorizeResultDO> = evvalioRepository.authorizeGooglePay(params)

        // onSuccess and onFailure each return the same Result, so exactly one of the two branches
        // runs.
        result.onSuccess {
            // Log success (no token values)
            errorAnalytics.addBreadcrumb(
                message = "Google Pay authorization successful",
                category = "payment.google_pay.auth",
                level = BreadcrumbLevel.INFO,
            )
        }.onFailure { throwable ->
            logger.error(TAG, "Google Pay authorization failed", throwable)
            // Report to analytics
            errorAnalytics.captureException(throwable)
        }

        // The repository's Result is returned unchanged. Breadcrumbs and error reporting never
        // turn a success into a failure or the reverse.
        return result
    }

    companion object {
        private val TAG = AuthorizeGooglePayUseCase::class.java.simpleName
    }
}
