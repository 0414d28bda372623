/*
 * Immutable UI snapshot of the mock 3DS screen's two flags.
 */
package co.evvalio.android_sdk.ui.three_ds.mock

import androidx.compose.runtime.Immutable

@Immutable
data class MockThreeDSScreenUIState(
    val isLoading: Boolean,
    val isPaymentComplete: Boolean,
)
