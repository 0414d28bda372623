/*
 * A do-nothing singleton of type () -> Unit, with an empty invoke.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback15 : () -> Unit {
    override fun invoke() {}
}
