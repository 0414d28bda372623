/*
 * No-argument singleton function; invoke is empty and produces no effect.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback13 : () -> Unit {
    override fun invoke() {}
}
