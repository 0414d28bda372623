/*
 * A stateless singleton function that takes no arguments and does nothing.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockAlternativePaymentCallback1 : () -> Unit {
    override fun invoke() {}
}
