package co.evvalio.android_sdk.domain.instant_bank_transfer.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.instant_bank_transfer.InstantBankTransferRepository
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails
import co.evvalio.android_sdk.logger.Logger
import javax.inject.Inject

/**
 * Use case for initiating an instant bank transfer.
 *
 * This use case orchestrates the process of starting an instant bank transfer payment.
 * It interacts with the [InstantBankTransferRepository] to retrieve authentication details
 * needed for the payment flow.
 *
 * @property repository Repository for instant bank transfer operations
 * @property errorAnalytics Analytics for tracking errors and breadcrumbs
 * @property logger Logger for debugging and error tracking
 */
class InitiateInstantBankTransferUseCase @Inject constructor(
    private val repository: InstantBankTransferRepository,
    private val errorAnalytics: ErrorAnalytics,
    private val logger: Logger
) {
    companion object {
        private val TAG = InitiateInstantBankTransferUseCase::class.java.simpleName
    }

    /**
     * Initiates the instant bank transfer flow.
     *
     * @return Success with [InstantBankTransferDetails] containing authorization details and return URLs
     * @return Failure with exception if initiation fails
     */
    suspend fun initiate(): Result<InstantBankTransferDetails> {
        // This breadcrumb is recorded before the repository call, so it precedes any failure or
        // crash during that call in the trail.
        errorAnalytics.addBreadcrumb(
            "Initiating instant bank transfer",
            "payment.instant_bank.init",
            BreadcrumbLevel.INFO
        )
        // The try covers exceptions the repository throws instead of returning them as failures.
        return try {

            // onSuccess and onFailure return the same Result, so the repository outcome is passed
            // back unchanged and these blocks only add side effects.
            repository.initiateInstantBankTransfer().onSuccess {
                errorAnalytics.addBreadcrumb(
                    "Instant bank transfer initiated successfully",
                    "payment.instant_bank.init",
                    BreadcrumbLevel.INFO
                )
            }.onFailure { exception ->
                // Log failure
                logger.error(TAG, "Failed to initiate instant bank transfer", exception)
                // Failures returned by the repository are reported here; thrown ones are reported
                // in the catch, so each path reports once.
                errorAnalytics.captureException(exception)
            }

        } catch (e: Exception) {
            // Log exception
            logger.error(TAG, "Exception during instant bank transfer initiation", e)
            errorAnalytics.captureException(e)
            // Thrown exceptions are turned into a failure so callers only ever handle a Result.
            Result.failure(e)
        }
    }
}
