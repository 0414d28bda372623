package co.evvalio.android_sdk.presentation.three_ds.mock.model

internal data class MockThreeDSScreenState(
    val isLoading: Boolean,
    val isPaymentComplete: Boolean
) {
    companion object {
        /**
         * Starting state: neither loading nor complete.
         */
        val Init = MockThreeDSScreenState(
            isLoading = false,
            isPaymentComplete = false
        )
    }
}
