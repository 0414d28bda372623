/*
 * Runs a Google Pay checkout inside an Android ViewModel: it fetches payment details, launches the
 * Google Pay sheet, authorizes the returned token and, when required, runs a 3DS step before
 * passing a result to a caller-supplied callback. initializePaymentMode stores the callback and a
 * weak Activity reference, then writes the fetched details into uiState, and
 * createAndLaunchPaymentRequest reads them back from there. The sheet's outcome comes back through
 * handlePaymentResult, which leads to executePaymentAuthorization, then handleAuthorizeResult,
 * then either getPaymentStatusAndComplete or handle3DSRequired. A real 3DS challenge finishes
 * later through the PaymentMediator callbacks, so the isThreeDSChallengeActive flag keeps
 * isProcessingPayment set until one of them runs. Analytics events are recorded at each stage next
 * to the user-facing result.
 */
package co.evvalio.android_sdk.presentation.google_pay

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.core.analytics.data.motomo.AnalyticsErrorClassifier
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeErrorDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeRequires3DSDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeResultDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeSuccessDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.domain.three_ds.extractBaseThreeDSUrl
import co.evvalio.android_sdk.domain.three_ds.model.ResultFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResultMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResultRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.PaymentMediator
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalytics
import co.evvalio.android_sdk.presentation.google_pay.analytics.EvvalioGooglePayAnalyticsEvent
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayButtonResult
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayButtonUiState
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.asTask
import kotlinx.serialization.json.JsonElement

/**
 * The ViewModel is also the PaymentMediator that start3DSChallenge hands to the coordinator, so
 * challenge outcomes come back into this same instance through the on3DS* overrides.
 */
internal class GooglePayButtonViewModel @Inject constructor(
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val requestGooglePayPaymentUseCase: RequestGooglePayPaymentUseCase,
    private val authorizeGooglePayUseCase: AuthorizeGooglePayUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val threeDSChallengeCoordinator: ThreeDSChallengeCoordinator,
    private val verifyRequireThreeDSUseCase: VerifyRequireThreeDSUseCase,
    private val statusResultMapper: PBLStatusResultMapper,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val logger: Logger,
    private val googlePayResultConverter: GooglePayResultConverter,
    private val analytics: EvvalioGooglePayAnalytics,
    private val errorAnalytics: ErrorAnalytics,
) : ViewModel(), PaymentMediator {

    /**
     * Every update does copy on the current value, so fields not named in a copy keep their last
     * value; for example, an errorMessage from a failed initialization stays until clearError
     * resets it.
     */
    private val _uiState = MutableStateFlow(GooglePayButtonUiState())
    internal val uiState: StateFlow<GooglePayButtonUiState> = _uiState.asStateFlow()

    /**
     * Set by initializePaymentMode and nulled in onCleared; each call site uses ?.invoke, so a
     * result produced before initialization or after clearing is dropped without error.
     */
    private var onPaymentResult: ((GooglePayButtonResult) -> Unit)? = null
    /**
     * A WeakReference does not keep the Activity from being garbage collected; handle3DSRequired
     * reads it and aborts with an Error result if the Activity is gone.
     */
    private var activityRef: WeakReference<Activity>? = null

    /** True while a 3DS challenge handed to the coordinator has not yet reported its outcome. */
    private var isThreeDSChallengeActive = false

    /**
     * Initializes payment mode by fetching payment details and, if a launcher is given,
     * launching the Google Pay sheet
     *
     * @param activity The Activity required for 3DS challenges
     * @param onPaymentResult Callback that receives the payment result
     * @param launcher Optional function that launches the Google Pay sheet with the payment task
     */
    fun initializePaymentMode(
        activity: Activity,
        onPaymentResult: (GooglePayButtonResult) -> Unit,
        launcher: (Task<PaymentData>.() -> Unit)?
    ) {
        // Each call replaces the previous callback and Activity, so only the most recent caller
        // receives results.
        this.onPaymentResult = onPaymentResult
        this.activityRef = WeakReference(activity)

        // Runs in viewModelScope, so this work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            analytics.trackEvent(
                event = EvvalioGooglePayAnalyticsEvent.ClickButtonPay
            )

            // A Result that comes back as failure is handled in onFailure; exceptions that are
            // thrown, including the IllegalStateException that createAndLaunchPaymentRequest
            // rethrows for invalid details, reach the catch blocks below.
            try {
                logger.debug(TAG, "Starting payment mode initialization")
                // Enter loading state
                _uiState.value = _uiState.value.copy(isInitializingSession = true)

                // Fetch payment details in payment mode
                logger.debug(TAG, "Fetching payment details in payment mode")
                // get returns a Result, so a failed fetch goes to onFailure instead of throwing.
                getPaymentDetailsUseCase.get()
                    .onSuccess { paymentDetails ->
                        logger.debug(
                            TAG,
                            "Payment details retrieved: amount=${paymentDetails.amount}, currency=${paymentDetails.currency}"
                        )

                        // Set merchantId for analytics
                        analytics.setMerchantId(paymentDetails.merchantId)
                        // Both analytics sinks get the merchant id before the page-success event
                        // and any later event in the flow are tracked.
                        errorAnalytics.setMerchantId(paymentDetails.merchantId)

                        trackPaymentPageSuccess()

                        // Populate UI state with payment details from PaymentPageDetailsDO
                        _uiState.value = _uiState.value.copy(
                            isSessionInitialized = true,
                            amount = paymentDetails.amount.toString(),
                            currency = paymentDetails.currency,
                            merchantId = paymentDetails.merchantId,
                            companyName = paymentDetails.companyName,
                            countryCode = paymentDetails.countryCode,
                            isInitializingSession = false
                        )

                        // Auto-launch Google Pay sheet if launcher is provided
                        if (launcher != null) {
                            logger.debug(
                                TAG,
                                "Auto-launching Google Pay after payment details fetched"
                            )
                            // This reads the details back from _uiState, so the copy above must
                            // run first; if it did not, validation would see blank fields and
                            // fail.
                            createAndLaunchPaymentRequest(launcher)
                        }
                    }
                    .onFailure { error ->
                        logger.error(TAG, "Failed to fetch payment details in payment mode", error)
                        // A failed detail fetch is recorded as a payment-page failure, with its
                        // error type chosen by AnalyticsErrorClassifier.
                        trackPaymentPageFailure(error)

                        // isSessionInitialized is left untouched here, so it stays false after a
                        // failed fetch.
                        _uiState.value = _uiState.value.copy(
                            isInitializingSession = false,
                            errorMessage = "Failed to fetch payment details: ${error.message}"
                        )
                    }
            } catch (e: IllegalStateException) {
                // Also reached when launching fails validation after the success copy has already
                // run; in that case isSessionInitialized stays true while errorMessage reads
                // "Invalid payment state: Payment details are invalid ...".
                logger.error(TAG, "Invalid state during payment initialization", e)
                trackPaymentPageFailure(e)
                _uiState.value = _uiState.value.copy(
                    isInitializingSession = false,
                    errorMessage = "Invalid payment state: ${e.message}"
                )
            } catch (e: Exception) {
                // Catches other exceptions from the fetch, the request use case or the launcher,
                // and surfaces them with a different message prefix.
                logger.error(TAG, "Unexpected error during payment initialization", e)
                trackPaymentPageFailure(e)
                _uiState.value = _uiState.value.copy(
                    isInitializingSession = false,
                    errorMessage = "Failed to initialize payment mode: ${e.message}"
                )
            }
        }
    }

    /**
     * Creates Google Pay payment request and launches it using the provided launcher
     */
    private suspend fun createAndLaunchPaymentRequest(
        launcher: Task<PaymentData>.() -> Unit
    ) {
        // The catch only logs and rethrows, so initializePaymentMode's handlers own the UI-state
        // and analytics updates for these failures.
        try {
            logger.debug(TAG, "Creating Google Pay payment request")
            // A snapshot of the state written by initializePaymentMode; the request is built from
            // these strings.
            val state = _uiState.value

            // Validate payment details
            if (!isPaymentDataValid(state)) {
                // The message embeds the whole state object, so it appears in the log and in
                // errorMessage.
                throw IllegalStateException("Payment details are invalid $state")
            }
            // The View event is tracked only after validation passes and before the request is
            // built; it is launched in its own coroutine rather than awaited here.
            sendViewEvent()
            val paymentRequest = GooglePayPaymentRequestDo(
                totalPrice = state.amount,
                merchantName = state.companyName,
                merchantId = state.merchantId,
                currency = state.currency,
                countryCode = state.countryCode
            )

            // Request payment task from Google Pay
            val paymentTask = requestGooglePayPaymentUseCase.request(paymentRequest)

            // The request result is converted with asTask into a Play services Task, and the
            // caller's launcher is invoked as an extension on that Task to open the sheet.
            logger.debug(TAG, "Google Pay payment request created successfully")

            // Launch the sheet with the payment task
            paymentTask.asTask().launcher()
        } catch (e: Exception) {
            // Rethrown so the caller can classify and report the failure.
            logger.error(TAG, "Failed to create Google Pay payment request", e)
            throw e
        }
    }

    /**
     * Handles payment authorization and 3DS challenge flow
     */
    private suspend fun executePaymentAuthorization(paymentData: String?) {
        // Set before any check, so even the null-data path shows processing briefly; the finally
        // block decides whether to clear it.
        _uiState.value = _uiState.value.copy(isProcessingPayment = true)
        try {
            if (paymentData == null) {
                // Thrown so the shared catch below handles it; the caller then gets "Payment
                // processing failed: Payment data is null".
                throw IllegalArgumentException("Payment data is null")
            }

            logger.debug(TAG, "Starting Google Pay authorization process")

            // Extract payment token
            val response = googlePayResultConverter.convert(paymentData)
            // If convert throws or the structure is missing, the exception reaches the catch below
            // and is recorded as a payment-token failure.
            val paymentToken = response.paymentMethodData.tokenizationData.token
            // Only the token length is logged, not the token itself.
            logger.debug(TAG, "Google Pay token extracted - length: ${paymentToken.length}")
            trackPaymentTokenSuccess()

            // Authorize payment
            val authorizeParams = AuthorizeGooglePayParamsDO(token = paymentToken)
            // There are two failure layers: a failed Result is handled in onFailure, while a
            // successful Result can still hold a GooglePayAuthorizeErrorDO, which
            // handleAuthorizeResult deals with.
            val result = authorizeGooglePayUseCase.authorize(authorizeParams)

            // Handle authorization result
            result
                .onFailure { error ->
                    logger.error(TAG, "Google Pay authorization failed", error)
                    trackAuthorizeFailure(error)
                    // A transport-level authorization failure reports an Error result and a
                    // failure event with the generic "unknown_error" type.
                    onPaymentResult?.invoke(
                        GooglePayButtonResult.Error("Payment authorization failed: ${error.message}")
                    );
                    sendResultPayViewEvent("failure", "unknown_error")
                }
                .onSuccess { handleAuthorizeResult(it) }
        } catch (e: Exception) {
            // Any exception thrown in the try, including one from handleAuthorizeResult after
            // authorization, is recorded under the payment-token event.
            logger.error(TAG, "Payment authorization exception", e)
            trackPaymentTokenFailure(e)
            onPaymentResult?.invoke(
                GooglePayButtonResult.Error("Payment processing failed: ${e.message}")
            )
            sendResultPayViewEvent("failure", "unknown_error")
        } finally {
            // Runs on every exit path, including the failures caught above. A started 3DS
            // challenge is left processing until the on3DS* callbacks report its outcome.
            if (!isThreeDSChallengeActive) {
                // isThreeDSChallengeActive is set in handle3DSRequired just before the coordinator
                // starts, so a pending challenge keeps the button busy until on3DSComplete,
                // on3DSFailed or on3DSCancelled clears it.
                _uiState.value = _uiState.value.copy(isProcessingPayment = false)
            }
        }
    }

    /**
     * Chooses among the three authorization outcomes; the when is used as a statement, so a
     * subtype not listed here would pass through silently.
     */
    private suspend fun handleAuthorizeResult(result: GooglePayAuthorizeResultDO) {
        when (result) {
            is GooglePayAuthorizeSuccessDO -> {
                // No 3DS required, get payment status
                logger.debug(TAG, "Google Pay payment authorized successfully (no 3DS)")
                trackAuthorizeSuccess()
                // Without 3DS, success goes straight to the status fetch and the final callback.
                getPaymentStatusAndComplete()
            }

            is GooglePayAuthorizeRequires3DSDO -> {
                // 3DS required - start ViewModel-controlled challenge
                logger.debug(TAG, "Google Pay requires 3DS challenge")
                // The 3DS path can end here, end in the frictionless status fetch, open the mock
                // screen, or wait on the coordinator's callbacks.
                handle3DSRequired(result)
            }

            is GooglePayAuthorizeErrorDO -> {
                // Authorization error
                val error =
                    Exception(result.errorMessage ?: "Unknown error")
                // A null errorMessage becomes "Unknown error" both in the logged exception and in
                // the "Payment failed: ..." text given to the caller.
                logger.error(TAG, "Google Pay authorization failed: ${result.errorMessage}", error)
                trackAuthorizeFailure(error)
                onPaymentResult?.invoke(
                    GooglePayButtonResult.Error(
                        "Payment failed: ${result.errorMessage ?: "Unknown error"}"
                    )
                )
                // The numeric code becomes the analytics error type; for example, errorCode 7 is
                // sent as "7", and a null code becomes "unknown_error".
                sendResultPayViewEvent("failure", result.errorCode?.toString() ?: "unknown_error")
            }
        }
    }

    /**
     * Retrieves payment status and completes the payment flow
     */
    private suspend fun getPaymentStatusAndComplete() {
        // Set again because the frictionless 3DS path also calls this method, separately from
        // executePaymentAuthorization.
        _uiState.value = _uiState.value.copy(isProcessingPayment = true)
        // A failed status lookup does not fail the payment; both a failed Result and a thrown
        // exception produce null, and the caller still gets Success(null).
        val statusResult = try {
            logger.debug(TAG, "Fetching payment status data")
            val statusResult = getPaymentStatusUseCase.invoke()

            statusResult
                .onFailure { error ->
                    logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", error)
                    trackStatusFailure(error)
                }
                .getOrNull()?.also {
                    // Only a successful status is logged, tracked and mapped with
                    // statusResultMapper; the let is skipped on null, so the value stays null.
                    logger.debug(TAG, "Payment status fetched successfully: orderId=${it.orderId}")
                    trackStatusSuccess()
                }?.let { statusResultMapper.map(it) }
        } catch (e: Exception) {
            logger.error(TAG, "Exception while fetching payment status (payment still succeeded)", e)
            trackStatusFailure(e)
            null
        }

        // Notify success with full result
        onPaymentResult?.invoke(GooglePayButtonResult.Success(statusResult))

        // The success event is sent whether or not the status was fetched, and processing is
        // cleared last.
        sendResultPayViewEvent("success")
        _uiState.value = _uiState.value.copy(isProcessingPayment = false)
    }

    /**
     * Handles 3DS required scenario
     * If activity is null, logs a critical error and aborts (cannot start 3DS without Activity)
     */
    private suspend fun handle3DSRequired(result: GooglePayAuthorizeRequires3DSDO) {
        // Reached only from handleAuthorizeResult when authorization asks for 3DS.
        logger.debug(TAG, "Starting 3DS challenge flow for Google Pay")

        // Check activity availability BEFORE making network calls
        val activity = activityRef?.get()
        // The Activity is checked before any network call, so a collected Activity aborts at once
        // with an Error result, and isThreeDSChallengeActive is never set.
        if (activity == null) {
            val error = IllegalStateException("Activity is null, cannot start 3DS challenge")
            logger.error(TAG, "Activity is null, cannot start 3DS challenge", error)
            onPaymentResult?.invoke(
                GooglePayButtonResult.Error("Cannot start 3DS challenge: Activity not available")
            )
            sendResultPayViewEvent("failure", "unknown_error")
            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
            return
        }

        try {

            // The base URL is derived from url3ds and the transaction id through
            // extractBaseThreeDSUrl; the timestamp is the current wall-clock time in milliseconds.
            val verifyParams = FetchThreeDSParamsDO(
                url = result.url3ds.extractBaseThreeDSUrl(result.transactionId),
                transaction = result.transactionId,
                timestamp = System.currentTimeMillis()
            )

            // Initialize 3DS via VerifyRequireThreeDSUseCase
            verifyRequireThreeDSUseCase.init(activity, verifyParams)
                .onSuccess { verificationResult ->
                    when (verificationResult) {
                        is ResultRequireThreeDS -> {
                            // Extract data from ResultRequireThreeDS
                            logger.debug(TAG, "3DS challenge required, starting challenge")
                            // Must be set before the challenge starts so
                            // executePaymentAuthorization's finally block leaves
                            // isProcessingPayment true while the challenge is pending.
                            isThreeDSChallengeActive = true
                            // The verification result's authentication request, params and process
                            // response are passed unchanged to the coordinator.
                            start3DSChallenge(
                                authorizeParams = verificationResult.authenticationRequest,
                                transactionParams = verificationResult.params,
                                processResponse = verificationResult.processResponse
                            )
                        }

                        is ResultFrictionless -> {
                            logger.debug(TAG, "3DS frictionless flow, completing payment")
                            // Frictionless means no challenge screen, so the payment finishes
                            // through the same status fetch as the no-3DS path.
                            getPaymentStatusAndComplete()
                        }

                        is ResultMockThreeDS -> {
                            logger.debug(TAG, "Mock 3DS flow, showing mock 3DS screen")
                            // The mock path clears processing and shows the mock screen through UI
                            // state only; no result callback is invoked here, and
                            // onMockThreeDSScreenDismissed hides the screen again.
                            _uiState.value = _uiState.value.copy(
                                isProcessingPayment = false,
                                mockThreeDSParams = mockThreeDSParamsMapper.mapTo(
                                    AuthorizeResultMockThreeDSDO(
                                        params = verificationResult.params,
                                        processResponse = verificationResult.processResponse
                                    )
                                ),
                                showMockThreeDS = true
                            )
                        }
                    }
                }
                .onFailure { error ->
                    logger.error(TAG, "Failed to initialize 3DS", error)
                    // A failed 3DS initialization is reported as an Error result with the
                    // "unknown_error" event type.
                    onPaymentResult?.invoke(
                        GooglePayButtonResult.Error("3DS initialization failed: ${error.message}")
                    )
                    sendResultPayViewEvent("failure", "unknown_error")
                    _uiState.value = _uiState.value.copy(isProcessingPayment = false)
                }

        } catch (e: Exception) {
            logger.error(TAG, "Exception during 3DS handling", e)
            // Reset here so a throw after the flag was set, for example from start3DSChallenge,
            // does not leave the flag claiming a challenge is still running.
            isThreeDSChallengeActive = false
            onPaymentResult?.invoke(
                GooglePayButtonResult.Error("3DS processing failed: ${e.message}")
            )
            sendResultPayViewEvent("failure", "unknown_error")
            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
        }
    }

    /**
     * Validates that all required payment data is present
     */
    private fun isPaymentDataValid(state: GooglePayButtonUiState): Boolean {
        // merchantId and currency are not checked; blank means empty or whitespace only. For
        // example, amount "10.00" with companyName "  " returns false, and initialization then
        // fails with "Invalid payment state".
        return state.amount.isNotBlank() &&
                state.companyName.isNotBlank() &&
                state.countryCode.isNotBlank()
    }

    /**
     * Clears any error state
     */
    fun clearError() {
        // Only errorMessage is reset; all other state stays as it is.
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    /**
     * Main entry point for handling payment result from Google Pay API
     */
    fun handlePaymentResult(
        success: Boolean,
        paymentData: String?,
        errorMessage: String?
    ) {
        // Success is handled in a coroutine because authorization suspends; failure and
        // cancellation are handled right away on the calling thread.
        if (success) {
            viewModelScope.launch {
                executePaymentAuthorization(paymentData)
            }
        } else {
            // Error or Cancelled
            handlePaymentFailure(errorMessage)
        }
    }

    /**
     * Handles payment failure
     */
    private fun handlePaymentFailure(errorMessage: String?) {
        // Every non-null message, including a cancellation message, is sent to error analytics as
        // a Throwable; a null message is not captured.
        errorMessage?.let {  errorAnalytics.captureException(Throwable(it)) };

        // The prefix match ignores case, so "Cancelled" and "CANCELLED by user" count as
        // cancellations, while "User cancelled" and a null message take the error branch.
        if (errorMessage?.startsWith("cancelled", ignoreCase = true) == true) {
            logger.debug(TAG, "Google Pay payment cancelled by user")
            analytics.trackEvent(event = EvvalioGooglePayAnalyticsEvent.ClickButtonCancel)
            onPaymentResult?.invoke(GooglePayButtonResult.Cancelled)
        } else {
            // The cancel branch above sends no ResultPayView event; this branch sends one, using
            // the classified type of the message.
            logger.error(TAG, "Google Pay payment failed: $errorMessage", null)
            onPaymentResult?.invoke(
                GooglePayButtonResult.Error(errorMessage ?: "Google Pay payment failed")
            )
            // A null errorMessage still yields a Throwable with a null message for the classifier,
            // while the caller sees "Google Pay payment failed".
            sendResultPayViewEvent("failure", AnalyticsErrorClassifier.determineErrorType(Throwable(errorMessage)).value)
        }
    }

    // PaymentMediator Implementation

    override fun on3DSComplete(paymentStatus: PaymentStatusDo?) {
        // Coordinator callbacks are moved into viewModelScope before they touch state; a null
        // paymentStatus is reported as Success(null).
        viewModelScope.launch {
            isThreeDSChallengeActive = false
            val status = paymentStatus?.let {
                statusResultMapper.map(it)
            }
            onPaymentResult?.invoke(GooglePayButtonResult.Success(status))
            sendResultPayViewEvent("success")
            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
        }
    }

    /**
     * Clearing the flag and processing here ends the wait that executePaymentAuthorization's
     * finally block skipped.
     */
    override fun on3DSFailed(error: Throwable) {
        viewModelScope.launch {
            isThreeDSChallengeActive = false
            logger.error(TAG, "3DS challenge failed", error)
            onPaymentResult?.invoke(
                GooglePayButtonResult.Error("Payment failed: ${error.message}")
            )
            sendResultPayViewEvent("failure", "unknown_error")
            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
        }
    }

    /**
     * Like the Google Pay sheet cancel branch, a cancelled challenge sends a Cancelled result and
     * no ResultPayView event.
     */
    override fun on3DSCancelled() {
        viewModelScope.launch {
            isThreeDSChallengeActive = false
            logger.debug(TAG, "3DS challenge cancelled by user")
            onPaymentResult?.invoke(GooglePayButtonResult.Cancelled)
            _uiState.value = _uiState.value.copy(isProcessingPayment = false)
        }
    }

    // Analytics Helper Methods
    private fun sendResultPayViewEvent(result: String, errorType: String? = null) {
        // Records the final outcome of a payment attempt; result is "success" or "failure", and
        // errorType is set only for failures.
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ResultPayView(result = result, errorType = errorType)
        )
    }

    /**
     * Unlike the other helpers, this one tracks from a new coroutine in viewModelScope, so nothing
     * is recorded once that scope has been cancelled.
     */
    private fun sendViewEvent(result: String = "success", errorType: String? = null) {
        viewModelScope.launch {
            analytics.trackEvent(EvvalioGooglePayAnalyticsEvent.View(result = result, errorType = errorType))
        }
    }

    /**
     * Each failure helper uses the same pattern: classify the Throwable with
     * AnalyticsErrorClassifier and send the type's value as errorType, while the matching success
     * helper omits errorType.
     */
    private fun trackAuthorizeFailure(error: Throwable) {
        val type = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewAuthorize(
                result = "failure",
                errorType = type.value
            )
        )
    }

    private fun trackAuthorizeSuccess() {
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewAuthorize(result = "success")
        )
    }

    /**
     * Covers failures while loading payment details, from both the failed Result and the thrown
     * exceptions.
     */
    private fun trackPaymentPageFailure(error: Throwable) {
        val type = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewPaymentPage(
                result = "failure",
                errorType = type.value
            )
        )
    }

    private fun trackPaymentPageSuccess() {
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewPaymentPage(result = "success")
        )
    }

    /**
     * Used for every exception caught in executePaymentAuthorization, not only for token parsing.
     */
    private fun trackPaymentTokenFailure(error: Throwable) {
        val type = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewPaymentToken(
                result = "failure",
                errorType = type.value
            )
        )
    }

    private fun trackPaymentTokenSuccess() {
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewPaymentToken(result = "success")
        )
    }

    /**
     * Only reached from getPaymentStatusAndComplete, where a status failure still ends in a
     * Success result.
     */
    private fun trackStatusFailure(error: Throwable) {
        val type = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewStatus(
                result = "failure",
                errorType = type.value
            )
        )
    }

    private fun trackStatusSuccess() {
        analytics.trackEvent(
            EvvalioGooglePayAnalyticsEvent.ViewStatus(result = "success")
        )
    }

    /**
     * Called when Google Pay could not be started
     * Tracks a failed view event with error type "google_pay_not_supported"
     */
    fun onFailedToStartGooglePay() {
        // The View event is normally sent by createAndLaunchPaymentRequest with "success"; this
        // records the failure counterpart with a fixed error type.
        sendViewEvent("failure", "google_pay_not_supported")
    }

    /**
     * Cleanup when ViewModel is cleared
     */
    override fun onCleared() {
        // Dropping the callback and the Activity reference means coordinator callbacks that arrive
        // after clearing find no callback to invoke.
        super.onCleared()
        logger.debug(TAG, "GooglePayButtonViewModel cleared")
        onPaymentResult = null
        activityRef = null
    }

    /**
     * Called when the mock 3DS screen is dismissed
     * Hides the mock 3DS screen and restores button to ready state
     */
    fun onMockThreeDSScreenDismissed() {
        // Undoes the mock path's state: hides the screen, drops its params and leaves the button
        // ready again.
        _uiState.value = _uiState.value.copy(
            showMockThreeDS = false,
            mockThreeDSParams = null,
            isProcessingPayment = false
        )
    }

    /**
     * Starts 3DS challenge using ViewModel-controlled coordinator
     */
    @Suppress("SameParameterValue")
    fun start3DSChallenge(
        authorizeParams: String,
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement
    ) {
        // Passes this ViewModel as the mediator and viewModelScope as the scope; the payment type
        // string is fixed to "google_pay" for this flow.
        threeDSChallengeCoordinator.startChallenge(
            authorizeParams = authorizeParams,
            transactionParams = transactionParams,
            processResponse = processResponse,
            mediator = this,
            scope = viewModelScope,
            paymentType = "google_pay"
        )
    }

    companion object {
        /**
         * The tag used in every logger call here is the class's simple name.
         */
        private val TAG = GooglePayButtonViewModel::class.java.simpleName
    }
}
