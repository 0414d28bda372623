/*
 * Ignores its Boolean argument; this singleton's invoke has no body statements.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback14 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
