/*
 * Maps the presentation-layer MockThreeDSScreenState to the UI state by copying isLoading and
 * isPaymentComplete unchanged.
 */
package co.evvalio.android_sdk.ui.three_ds.mock

import co.evvalio.android_sdk.presentation.three_ds.mock.model.MockThreeDSScreenState

import javax.inject.Inject

/**
 * Injectable with no dependencies, and map keeps no state between calls.
 */
internal class MockThreeDSScreenUiStateConverter @Inject constructor() {
    fun map(state: MockThreeDSScreenState): MockThreeDSScreenUIState {
        return MockThreeDSScreenUIState(
            isLoading = state.isLoading,
            isPaymentComplete = state.isPaymentComplete
        )
    }
}
