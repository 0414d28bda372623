/*
 * A (Boolean) -> Unit singleton whose empty invoke discards the flag.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback9 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
