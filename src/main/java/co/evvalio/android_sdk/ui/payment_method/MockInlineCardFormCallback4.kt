/*
 * Singleton () -> Unit whose invoke does nothing when called.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockInlineCardFormCallback4 : () -> Unit {
    override fun invoke() {}
}
