/*
 * Boolean-accepting singleton whose invoke ignores its argument and returns Unit.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback6 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
