package co.evvalio.android_sdk

/**
 * Outcome of a payment, delivered to the host app through [EvvalioSDKResultCallback].
 */
sealed class PBLPaymentResult {

    /**
     * The payment went through. [paymentStatus] is null when the status could not be fetched afterwards.
     */
    data class Completed(val paymentStatus: Status?) : PBLPaymentResult()

    /** The user closed the payment screen. */
    data object Canceled : PBLPaymentResult()

    sealed class Failed : PBLPaymentResult() {
        /** The backend rejected the payment; [code] and [message] are its error. */
        data class Error(val code: Int?, val message: String?) : Failed()

        /** 3-D Secure reported security warnings about the device. */
        data class SecurityViolation(val warnings: List<PBLWarning>) : Failed()

        /** The failure has no known cause. */
        data object Unknown : Failed()
    }
}
