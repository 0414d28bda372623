/*
 * Builds GooglePayAvailabilityViewModel for ViewModelProvider by taking each constructor
 * dependency from a GooglePayAvailabilityComponent, and rejects requests for any other ViewModel
 * class.
 */
package co.evvalio.android_sdk.presentation.google_pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.evvalio.android_sdk.di.GooglePayAvailabilityComponent

internal class GooglePayAvailabilityViewModelFactory(
    private val component: GooglePayAvailabilityComponent
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the requested class only if the GooglePayAvailabilityViewModel class can be
        // assigned to it; otherwise the IllegalArgumentException below is thrown.
        if (modelClass.isAssignableFrom(GooglePayAvailabilityViewModel::class.java)) {
            // The arguments follow the constructor order, and the unchecked cast to T is why the
            // warning is suppressed.
            return GooglePayAvailabilityViewModel(
                component.canUseGooglePayUseCase(),
                component.getAllowedPaymentMethodsUseCase(),
                component.logger(),
                component.errorAnalytics()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
