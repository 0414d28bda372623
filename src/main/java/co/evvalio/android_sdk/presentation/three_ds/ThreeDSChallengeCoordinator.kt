package co.evvalio.android_sdk.presentation.three_ds

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeCancelled
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeError
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeSuccess
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeTimeout
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSProcessChallengeParamsDO
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.ErrorType
import co.evvalio.android_sdk.presentation.common.PaymentMediator
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

/**
 * Coordinates the 3DS challenge flow after a payment requires additional authentication
 *
 * This class handles the complete 3DS lifecycle:
 * 1. Launch the 3DS challenge UI for customer authentication
 * 2. Process the challenge result (success/failure/cancel)
 * 3. Send the result back to the backend for final validation
 * 4. Fetch the final payment status
 *
 * Usage in ViewModels:
 * ```
 * class MyViewModel @Inject constructor(
 *     private val threeDSChallengeCoordinator: ThreeDSChallengeCoordinator
 * ) : ViewModel() {
 *
 *     fun handleResult(result: PaymentResult) {
 *         when (result) {
 *             is PayByCardResult.AdditionalActionRequired -> {
 *                 threeDSChallengeCoordinator.startChallenge(
 *                     authorizeParams = result.authorizeParams,
 *                     transactionParams = result.transactionParams,
 *                     processResponse = result.processResponse,
 *                     mediator = mediator,
 *                     scope = viewModelScope,
 *                     paymentType = paymentType
 *                 )
 *             }
 *         }
 *     }
 * }
 * ```
 *
 * Error handling:
 * - Challenge cancellation → mediator.on3DSCancelled()
 * - Challenge timeout → mediator.on3DSFailed(exception)
 * - Challenge error → mediator.on3DSFailed(exception)
 * - Process failure → mediator.on3DSFailed(exception)
 * - Status fetch failure → mediator.on3DSComplete(null)
 * - Success → mediator.on3DSComplete(paymentStatus)
 */
class ThreeDSChallengeCoordinator @Inject constructor(
    private val processChallengeUseCase: ProcessChallengeUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val navRouter: NavRouter,
    private val logger: Logger,
    private val analytics: PayByCardAnalytics,
) {

    /**
     * Starts the 3DS challenge flow
     *
     * This method:
     * 1. Launches the 3DS challenge screen
     * 2. Waits for customer authentication
     * 3. Processes the challenge result
     * 4. Fetches final payment status
     * 5. Informs the mediator of the outcome
     *
     * @param authorizeParams Parameters passed to the 3DS challenge screen
     * @param transactionParams Transaction parameters from the authorize response
     * @param processResponse Process response data from authorize response
     * @param mediator Payment mediator to notify of completion/failure/cancellation
     * @param scope Coroutine scope for async operations
     * @param paymentType Payment type reported in analytics
     */
    fun startChallenge(
        authorizeParams: String,
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement,
        mediator: PaymentMediator,
        scope: CoroutineScope,
        paymentType: String
    ) {
        logger.debug(TAG, "Starting 3DS challenge")

        // Launch the ThreeDS screen with a callback for the result
        navRouter.launch(
            LaunchEvent.ThreeDS(authorizeParams) { challengeResult ->
                // Handle the 3DS challenge result
                scope.launch {
                    // The router callback is not a suspend function, so handling moves into scope.
                    // If scope is already cancelled when the result arrives, this body does not
                    // run and the mediator is never told the outcome.
                    onChallengeResult(
                        transactionParams = transactionParams,
                        processResponse = processResponse,
                        challengeResult = challengeResult,
                        mediator = mediator,
                        paymentType = paymentType
                    )
                }
            }
        )
    }

    /**
     * Handles the result from the 3DS challenge
     *
     * This method:
     * - Processes a successful challenge with the backend
     * - Reports cancellation, timeout or error to the mediator
     */
    internal suspend fun onChallengeResult(
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement,
        challengeResult: ChallengeResultDO,
        mediator: PaymentMediator,
        paymentType: String
    ) {
        // Only the result's class name is logged here, so error details reach the log only through
        // the ChallengeError branch.
        logger.debug(TAG, "Received 3DS challenge result: ${challengeResult::class.java.simpleName}")

        when (challengeResult) {
            is ChallengeSuccess -> {
                logger.debug(TAG, "Challenge completed successfully, processing result")
                // transactionParams and processResponse are only needed on this path. Every other
                // result is reported to the mediator without contacting the backend.
                processChallengeSuccess(
                    transactionParams = transactionParams,
                    processResponse = processResponse,
                    challengeSuccess = challengeResult,
                    mediator = mediator,
                    paymentType = paymentType
                )
            }

            is ChallengeCancelled -> {
                // The error branch's errorCode and errorMessage are not available here, and
                // nothing beyond the cancellation itself is passed on.
                logger.debug(TAG, "Challenge was cancelled by user")
                // Cancellation, timeout and challenge error are all tracked as "failure" with
                // "unknown_error". Only a processing failure gets a specific error type, through
                // ErrorType.from.
                track3DSResult(paymentType, "failure", "unknown_error")
                // Cancellation is the only outcome reported through on3DSCancelled, and it carries
                // no exception.
                mediator.on3DSCancelled()
            }

            is ChallengeTimeout -> {
                logger.warning(TAG, "Challenge timed out")
                track3DSResult(paymentType, "failure", "unknown_error")
                // This uses its own exception type rather than ChallengeException, so a timeout
                // can be told apart by type when it reaches on3DSFailed.
                mediator.on3DSFailed(ChallengeTimeoutException())
            }

            is ChallengeError -> {
                // ChallengeException overrides message, so exception.message returns the raw
                // errorMessage without the code prefix. The code is kept in the code property and
                // in the log line below.
                val exception = ChallengeException(challengeResult.errorCode, challengeResult.errorMessage)
                logger.error(TAG, "Challenge error: ${challengeResult.errorCode} - ${challengeResult.errorMessage}", exception)
                track3DSResult(paymentType, "failure", "unknown_error")
                mediator.on3DSFailed(exception)
            }
        }
    }

    /**
     * Processes a successful challenge result
     *
     * This method:
     * 1. Calls ProcessChallengeUseCase to validate with backend
     * 2. Fetches final payment status from backend
     * 3. Informs mediator of complete status
     */
    private suspend fun processChallengeSuccess(
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement,
        challengeSuccess: ChallengeSuccess,
        mediator: PaymentMediator,
        paymentType: String
    ) {
        // Step 1: Process the challenge result
        val params = ThreeDSProcessChallengeParamsDO(
            transactionParameters = transactionParams,
            processResponse = processResponse,
            challengeResult = challengeSuccess
        )

        // Each branch below ends in exactly one mediator call. A processing failure goes to
        // on3DSFailed, and any success of processing goes to on3DSComplete. The status fetch only
        // decides whether that call carries a status or null, so the mediator must accept a null
        // status as a completed payment.
        processChallengeUseCase.process(params).fold(
            onSuccess = { authorizeResult ->
                logger.debug(TAG, "Challenge processed successfully, fetching payment status")

                // Step 2: Fetch the final payment status
                getPaymentStatusUseCase().fold(
                    onSuccess = { paymentStatus ->
                        logger.debug(TAG, "Payment status fetched successfully")
                        track3DSResult(paymentType, "success", null)
                        mediator.on3DSComplete(paymentStatus)
                    },
                    onFailure = { exception ->
                        logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", exception)
                        // Still consider this a success since the payment was authorized
                        // Pass null status
                        track3DSResult(paymentType, "success", null)
                        mediator.on3DSComplete(null)
                    }
                )
            },
            onFailure = { exception ->
                logger.error(TAG, "Failed to process challenge", exception)
                track3DSResult(paymentType, "failure", ErrorType.from(exception))
                mediator.on3DSFailed(exception)
            }
        )
    }

    /**
     * Tracks the 3DS result analytics event
     */
    private fun track3DSResult(
        paymentType: String,
        result: String,
        errorType: String?
    ) {
        // result is always "success" or "failure" from this class. errorType is null only for
        // "success", and every "failure" supplies a value.
        analytics.trackEvent(
            PayByCardAnalyticsEvent.ViewResultPage(
                paymentType = paymentType,
                result = result,
                errorType = errorType
            )
        )
    }

    /**
     * Exception thrown when 3DS challenge returns an error
     */
    class ChallengeException(
        val code: String,
        override val message: String
    ) : Exception("3DS challenge error [$code]: $message")

    /**
     * Exception thrown when 3DS challenge times out
     */
    class ChallengeTimeoutException : Exception("3DS challenge timed out")

    companion object {
        private val TAG: String = ThreeDSChallengeCoordinator::class.java.simpleName
    }
}
