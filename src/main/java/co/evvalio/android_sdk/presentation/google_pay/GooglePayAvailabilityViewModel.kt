/*
 * Checks whether Google Pay can be used and publishes the result through a read-only StateFlow
 * that the UI observes. On creation it first sets up error analytics and then starts a check.
 * checkAvailability runs in viewModelScope and marks the state as checking. It then asks the
 * availability use case and fetches the allowed payment methods JSON only when Google Pay is
 * available. Finally it writes one combined state. Any exception from either use case is logged
 * and reported, and it leaves a not-available state with an error message until clearError removes
 * the message.
 */
package co.evvalio.android_sdk.presentation.google_pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayAvailabilityUiState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class GooglePayAvailabilityViewModel @Inject constructor(
    private val canUseGooglePayUseCase: CanUseGooglePayUseCase,
    private val getAllowedPaymentMethodsUseCase: GetAllowedPaymentMethodsUseCase,
    private val logger: Logger,
    private val errorAnalytics: ErrorAnalytics
) : ViewModel() {

    private val _uiState = MutableStateFlow(GooglePayAvailabilityUiState())
    internal val uiState: StateFlow<GooglePayAvailabilityUiState> = _uiState.asStateFlow()

    /**
     * Analytics is set up before checkAvailability runs, so a capture during the first check goes
     * to analytics that is already set up.
     */
    init {
        // Initialize error analytics with default journey/step
        errorAnalytics.init(
            sessionId = "availability-check",
            environment = "AVAILABILITY_CHECK"
        )
        checkAvailability()
    }

    fun checkAvailability() {
        viewModelScope.launch {
            try {
                logger.debug(TAG, "Starting Google Pay availability check")
                // The checking flag is set before the suspending call so observers see that a
                // check is in progress; copy keeps all other fields.
                _uiState.value = _uiState.value.copy(isCheckingAvailability = true)
                
                val isAvailable = canUseGooglePayUseCase.fetchCanUse()
                
                // Reports the missing Google Pay as an exception without throwing it, so the
                // normal path still goes on and publishes the result.
                if (!isAvailable) {
                    errorAnalytics.captureException(
                        IllegalStateException("Google Pay is not available on device")
                    )
                }
                
                // When Google Pay is unavailable, the methods use case is skipped and an empty
                // JSON array is stored instead.
                val methodsJson = if (isAvailable) {
                    getAllowedPaymentMethodsUseCase.get()
                } else {
                    "[]"
                }
                
                logger.debug(TAG, "Google Pay availability check result: $isAvailable")
                
                _uiState.value = _uiState.value.copy(
                    isCheckingAvailability = false,
                    isGooglePayAvailable = isAvailable,
                    allowedPaymentMethods = methodsJson
                )
                
            } catch (e: Exception) {
                // On failure the checking flag is cleared and availability is forced to false, so
                // the UI is never left showing a check in progress.
                logger.error(TAG, "Failed to check Google Pay availability", e)
                
                errorAnalytics.captureException(e)
                
                _uiState.value = _uiState.value.copy(
                    isCheckingAvailability = false,
                    isGooglePayAvailable = false,
                    errorMessage = "Failed to check Google Pay availability: ${e.message}"
                )
            }
        }
    }

    /**
     * Clears only the message; the availability flags and the methods JSON stay as they are.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }
    
    companion object {
        private val TAG = GooglePayAvailabilityViewModel::class.java.simpleName
    }
}
