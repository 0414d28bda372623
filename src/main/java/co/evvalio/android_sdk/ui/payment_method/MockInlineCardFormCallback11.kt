/*
 * Singleton taking one String argument, which it ignores; invoke does nothing.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback11 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
