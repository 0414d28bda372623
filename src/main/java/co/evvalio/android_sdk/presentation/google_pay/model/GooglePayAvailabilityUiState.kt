/*
 * Availability-check UI state; allowedPaymentMethods starts as an empty JSON array string,
 * errorMessage null.
 */
package co.evvalio.android_sdk.presentation.google_pay.model

data class GooglePayAvailabilityUiState(
    val isCheckingAvailability: Boolean = false,
    val isGooglePayAvailable: Boolean = false,
    val allowedPaymentMethods: String = "[]",
    val errorMessage: String? = null,
)
