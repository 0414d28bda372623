/*
 * Drives the instant bank transfer screen by starting the payment, exposing UI state as a
 * StateFlow, watching URLs the screen reports, and fetching the final payment status once a return
 * URL or deep link arrives. Construction registers this instance with the deep-link coordinator,
 * launches initiation and starts the URL collector, and clearing unregisters it. Outcome paths
 * report to the SDK result callback as completed, failed or canceled, and track paired analytics
 * events. Every state change replaces the single _uiState value with a modified copy.
 */
package co.evvalio.android_sdk.presentation.instant_bank_transfer

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.core.analytics.data.motomo.AnalyticsErrorClassifier
import co.evvalio.android_sdk.core.analytics.data.motomo.AnalyticsErrorType
import co.evvalio.android_sdk.core.analytics.data.motomo.AnalyticsResult
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.core.deeplink.DeepLinkCallback
import co.evvalio.android_sdk.core.deeplink.EvvalioSDKDeepLinkCoordinator
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails
import co.evvalio.android_sdk.domain.instant_bank_transfer.usecase.InitiateInstantBankTransferUseCase
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalytics
import co.evvalio.android_sdk.presentation.instant_bank_transfer.analytics.InstantBankTransferAnalyticsEvent
import co.evvalio.android_sdk.presentation.instant_bank_transfer.model.InstantBankTransferUiState

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Implements DeepLinkCallback so the coordinator can deliver deep links straight to this instance,
 * bypassing the URL flow.
 */
class InstantBankTransferViewModel @Inject constructor(
    private val initiateUseCase: InitiateInstantBankTransferUseCase,
    private val getStatusUseCase: GetPaymentStatusUseCase,
    private val analytics: InstantBankTransferAnalytics,
    private val logger: Logger,
    private val resultCallback: EvvalioSDKResultCallback,
    private val statusResultMapper: PBLStatusResultMapper,
    private val errorAnalytics: ErrorAnalytics
) : ViewModel(), DeepLinkCallback {

    private val _uiState = MutableStateFlow<InstantBankTransferUiState>(InstantBankTransferUiState())
    val uiState: StateFlow<InstantBankTransferUiState> = _uiState.asStateFlow()

    /**
     * Starts as null, which filterNotNull drops. Because it is a StateFlow, writing the same URL
     * twice in a row emits once, and values that arrive while the collector is busy are conflated
     * to the latest.
     */
    private val urlFlow = MutableStateFlow<String?>(null)

    /**
     * Both initializePayment and observeUrlChanges launch coroutines in viewModelScope, so
     * initiation and URL collection run concurrently from here on.
     */
    init {
        logger.debug(TAG, "InstantBankTransferViewModel initialized")
        EvvalioSDKDeepLinkCoordinator.registerSession(this)
        initializePayment()
        observeUrlChanges()
    }

    private fun handleInitializationError(error: Throwable) {
        logger.error(TAG, "Failed to initialize payment", error)

        // A single classified error type feeds both failure events below.
        val errorType = AnalyticsErrorClassifier.determineErrorType(error)
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.View(
                result = AnalyticsResult.FAILURE.value,
                errorType = errorType.value
            )
        )
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewInstantBankTransferUrls(
                result = AnalyticsResult.FAILURE.value,
                errorType = errorType.value
            )
        )

        // Setting isTransactionComplete with isLoading false marks the flow finished after a
        // failed start.
        resultCallback.emmitResult(PBLPaymentResult.Failed.Unknown)
        updateLoadingState(isLoading = false, isTransactionComplete = true)
    }

    private fun handleInitializationSuccess(details: InstantBankTransferDetails) {
        logger.debug(TAG, "Payment initialized successfully with URL: ${details.startUrl}")

        // The merchant id goes to both analytics sinks before the success events below are
        // tracked.
        analytics.setMerchantId(details.merchantId)
        errorAnalytics.setMerchantId(details.merchantId)
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            startUrl = details.startUrl,
            successUrl = details.returnUrls.successUrl,
            failureUrl = details.returnUrls.failedUrl
        )

        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.View(
                result = AnalyticsResult.SUCCESS.value
            )
        )
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewInstantBankTransferUrls(
                result = AnalyticsResult.SUCCESS.value
            )
        )
    }

    private fun handlePaymentSuccess(status: PaymentStatusDo) {
        logger.debug(TAG, "Payment result emitted: success")
        // The mapper turns the fetched status into the payload of the Completed result.
        resultCallback.emmitResult(PBLPaymentResult.Completed(statusResultMapper.map(status)))

        // Track success result analytics
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewStatus(
                result = AnalyticsResult.SUCCESS.value
            )
        )
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewResultPage(
                result = AnalyticsResult.SUCCESS.value
            )
        )
    }

    /**
     * The error defaults to null because handleStatusSuccess calls this for a failed-payment URL,
     * where there is no throwable to log.
     */
    private fun handleStatusError(error: Throwable? = null) {
        logger.error(TAG, "Failed to retrieve status", error)
        resultCallback.emmitResult(PBLPaymentResult.Failed.Unknown)

        // Track error result analytics
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewStatus(
                result = AnalyticsResult.FAILURE.value,
                errorType = AnalyticsErrorType.UNKNOWN.value
            )
        )
        analytics.trackEvent(
            InstantBankTransferAnalyticsEvent.ViewResultPage(
                result = AnalyticsResult.FAILURE.value,
                errorType = AnalyticsErrorType.UNKNOWN.value
            )
        )

        updateLoadingState(isLoading = false, isTransactionComplete = true)
    }

    private fun handleStatusSuccess(status: PaymentStatusDo) {
        logger.debug(TAG, "Status retrieved: status=$status")
        // The branch depends on the URL state, not on the fetched status. When neither flag holds,
        // only the completion state below is set and no result reaches the callback.
        if (_uiState.value.isPaymentSuccessful) {
            handlePaymentSuccess(status)
        } else if (_uiState.value.isPaymentFailed) {
            handleStatusError()
        }
        // This copy keeps whatever loadingMessage is already in state, so it only clears isLoading
        // and sets completion.
        _uiState.value = _uiState.value.copy(isLoading = false, isPaymentComplete = true)
    }

    private suspend fun processUrl(url: String) {
        // Waits 250 ms before recording the URL. Because the collector processes one URL at a
        // time, URLs reported during this wait collapse to the latest one.
        delay(250)
        _uiState.value = _uiState.value.copy(currentUrl = url)
        logger.debug(TAG, "Processing distinct URL: $url")


        // Checked after currentUrl is written, so the flags reflect the URL just received.
        if (isReturnUrl()) {
            logger.debug(TAG, "Return URL detected, completing payment")
            onPaymentComplete()
        }
    }

    /**
     * Treats a URL as a return URL when the state reports either the success or the failure case.
     */
    private fun isReturnUrl(): Boolean {
        return _uiState.value.isPaymentSuccessful || _uiState.value.isPaymentFailed
    }

    private fun observeUrlChanges() {
        viewModelScope.launch {
            // Collects sequentially in viewModelScope, so each processUrl, including its delay and
            // any status fetch, finishes before the next URL is taken.
            urlFlow
                .filterNotNull()
                .collect { url ->
                    processUrl(url)
                }
        }
    }

    private suspend fun onPaymentComplete() {
        try {
            logger.debug(TAG, "Payment completed, fetching status")
            // isTransactionComplete takes its default of false here, so this clears a completion
            // flag set just before, as in the deep-link path.
            updateLoadingState(isLoading = true, loadingMessage = "Fetching payment status...")

            // The use case returns a Result whose failure goes to handleStatusError. The
            // surrounding catch covers exceptions thrown outside that Result.
            getStatusUseCase()
                .onSuccess { handleStatusSuccess(it) }
                .onFailure { handleStatusError(it) }
        } catch (e: Exception) {
            handleStatusError(e)
        }
    }

    /**
     * All three fields are overwritten on every call. Omitted arguments reset loadingMessage to
     * null and the completion flag to false.
     */
    private fun updateLoadingState(
        isLoading: Boolean,
        loadingMessage: String? = null,
        isTransactionComplete: Boolean = false
    ) {
        _uiState.value = _uiState.value.copy(
            isLoading = isLoading,
            loadingMessage = loadingMessage,
            isPaymentComplete = isTransactionComplete
        )
    }

    /**
     * Public, and each call launches a fresh initiation that records the pay click and resets the
     * loading and completion fields.
     */
    fun initializePayment() {
        viewModelScope.launch {
            try {
                analytics.trackEvent(InstantBankTransferAnalyticsEvent.ClickButtonPay())
                logger.debug(TAG, "Initializing instant bank transfer payment")
                updateLoadingState(isLoading = true)

                initiateUseCase.initiate()
                    .onSuccess { handleInitializationSuccess(it) }
                    .onFailure { handleInitializationError(it) }
            } catch (e: Exception) {
                handleInitializationError(e)
            }
        }
    }

    fun onCancel() {
        logger.debug(TAG, "Payment cancelled by user")
        // Marks the flow finished before emitting Canceled, so the state already shows completion
        // when the callback fires.
        _uiState.value = _uiState.value.copy(isLoading = false, isPaymentComplete = true)
        resultCallback.emmitResult(PBLPaymentResult.Canceled)
        analytics.trackEvent(InstantBankTransferAnalyticsEvent.ClickButtonCancel())
    }

    override fun onCleared() {
        super.onCleared()
        logger.debug(TAG, "InstantBankTransferViewModel cleared")
        // Pairs with registerSession in init. It takes no argument, so it ends whichever session
        // the coordinator holds.
        EvvalioSDKDeepLinkCoordinator.unregisterSession()
    }

    override fun onDeepLinkReceived(uri: Uri) {
        logger.debug(TAG, "Deep link received in ViewModel: $uri")

        viewModelScope.launch {
            try {
                logger.debug(TAG, "Processing deep link callback $uri")
                // Records the deep-link URI as currentUrl so that handleStatusSuccess judges
                // success or failure from it. This path skips the 250 ms delay and the return-URL
                // check in processUrl.
                _uiState.value =  _uiState.value.copy(
                    currentUrl = uri.toString(),
                    isPaymentComplete = true,
                )

                // Use the existing payment completion flow
                onPaymentComplete()

            } catch (e: Exception) {
                logger.error(TAG, "Error processing deep link", e)
                handleStatusError(e)
            }
        }
    }

    fun onUrlChanged(url: String) {
        logger.debug(TAG, "URL changed: $url")
        // Only feeds urlFlow, and all processing happens in the collector started by
        // observeUrlChanges.
        urlFlow.value = url
    }

    companion object {
        /**
         * The simple class name serves as the log tag for every logger call in this class.
         */
        private val TAG = InstantBankTransferViewModel::class.java.simpleName
    }
}
