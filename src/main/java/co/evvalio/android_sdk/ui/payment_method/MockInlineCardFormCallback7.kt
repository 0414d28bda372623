/*
 * No-argument singleton; calling invoke has no effect and returns Unit.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback7 : () -> Unit {
    override fun invoke() {}
}
