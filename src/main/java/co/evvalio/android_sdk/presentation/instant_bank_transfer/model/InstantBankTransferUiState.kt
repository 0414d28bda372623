package co.evvalio.android_sdk.presentation.instant_bank_transfer.model

/**
 * UI state for the Instant Bank Transfer screen.
 *
 * This state drives the WebView presentation layer, including:
 * - Loading state during initial URL retrieval
 * - Navigation state during bank flow
 * - URL tracking for success/failure detection
 * - Deep link mode indication
 *
 * @property isLoading Whether the initial startUrl is being loaded
 * @property loadingMessage Optional loading message to display (e.g., "Preparing payment...")
 * @property startUrl The initial URL to load in the WebView. Null = show loading.
 * @property successUrl The success callback URL. WebView navigating to this URL = payment successful.
 * @property failureUrl The failure callback URL. WebView navigating to this URL = payment failed.
 * @property currentUrl The current URL being displayed in the WebView. Updated as user navigates.
 * @property isPaymentComplete Whether payment has completed (success, failure, or user cancellation).
 * @property isDeepLinkMode Whether a bank app was detected and a deep link was opened.
 *
 * @property isPaymentSuccessful Computed: true if currentUrl ends with successUrl.
 * @property isPaymentFailed Computed: true if currentUrl ends with failureUrl.
 */
data class InstantBankTransferUiState(
    val isLoading: Boolean = false,
    val loadingMessage: String? = null,
    val startUrl: String? = null,
    val successUrl: String? = null,
    val failureUrl: String? = null,
    val currentUrl: String? = null,
    val isPaymentComplete: Boolean = false,
    val isDeepLinkMode: Boolean = false
) {
    /**
     * Whether the payment was successful.
     *
     * Success is detected by checking if the current WebView URL ends with the success callback URL.
     * Case is ignored when comparing.
     */
    val isPaymentSuccessful: Boolean =
        !successUrl.isNullOrEmpty() && currentUrl?.endsWith(successUrl, ignoreCase = true) == true

    /**
     * Whether the payment failed.
     *
     * Failure is detected by checking if the current WebView URL ends with the failure callback URL.
     * Case is ignored when comparing.
     */
    val isPaymentFailed: Boolean =
        !failureUrl.isNullOrEmpty() && currentUrl?.endsWith(failureUrl, ignoreCase = true) == true
}
