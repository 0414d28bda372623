/*
 * Cancels the payment flow by reporting a canceled result, then running the close action.
 */
package co.evvalio.android_sdk.ui.payment_method

import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.EvvalioSDKResultCallback

internal class PaymentMethodScreenCancelAction(
    private val resultCallback: EvvalioSDKResultCallback,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The canceled result is sent before onClose runs.
        resultCallback.emmitResult(PBLPaymentResult.Canceled)
        onClose()
    }
}
