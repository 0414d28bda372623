/*
 * Singleton (String) -> Unit that discards its argument without any effect.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback8 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
