/*
 * Does nothing when invoked; a singleton function taking no arguments.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockSavedCardCallback1 : () -> Unit {
    override fun invoke() {}
}
