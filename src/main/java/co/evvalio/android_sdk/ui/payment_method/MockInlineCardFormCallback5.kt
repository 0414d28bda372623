/*
 * String-accepting singleton function with an empty invoke; the argument is dropped.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback5 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
