/*
 * Empty no-argument function object; invoking it returns Unit without side effects.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback10 : () -> Unit {
    override fun invoke() {}
}
