/*
 * Takes a String and does nothing with it; a stateless singleton.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback2 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
