package co.evvalio.android_sdk

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import javax.inject.Inject

@EvvalioSDKScope
class EvvalioSDKResultCallback @Inject constructor() {
    private var resultListener: ((PBLPaymentResult) -> Unit)? = null

    // cache of the last result, repeated results of one payment are not delivered again
    private var lastValue: PBLPaymentResult? = null

    /**
     * A result equal to the previous one since the listener was set is dropped, even if no listener
     * saw it. A, A, B delivers A then B.
     */
    fun emmitResult(result: PBLPaymentResult) {
        val isNotSameResult = result != lastValue
        if (isNotSameResult) {
            lastValue = result
            resultListener?.invoke(result)
        }
    }

    fun setListener(listener: (PBLPaymentResult) -> Unit) {
        resultListener = listener
        lastValue = null
    }

}
