/*
 * Singleton no-argument function whose invoke body is empty, so calling it has no effect.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockAlternativePaymentCallback2 : () -> Unit {
    override fun invoke() {}
}
