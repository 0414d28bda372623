/*
 * Singleton accepting a Boolean and discarding it, with an empty body.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback12 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
