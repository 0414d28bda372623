/*
 * Stateless singleton accepting one Boolean, which invoke leaves unused.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback3 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
