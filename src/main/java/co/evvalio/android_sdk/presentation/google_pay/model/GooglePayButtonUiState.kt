/*
 * Google Pay button UI state: session and payment progress flags, payment and merchant details,
 * mock 3DS display and error.
 */
package co.evvalio.android_sdk.presentation.google_pay.model

import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams

/**
 * Every field has a default, so a bare instance means idle, empty strings, USD, no 3DS and no
 * error.
 */
data class GooglePayButtonUiState(
    val isInitializingSession: Boolean = false,
    val isSessionInitialized: Boolean = false,
    val isProcessingPayment: Boolean = false,
    val amount: String = "",
    val currency: Currency =
        Currency
            .from("USD"),
    val merchantId: String = "",
    val countryCode: String = "",
    val companyName: String = "",
    val showMockThreeDS: Boolean = false,
    val mockThreeDSParams: MockThreeDSParams? = null,
    val errorMessage: String? = null,
)
