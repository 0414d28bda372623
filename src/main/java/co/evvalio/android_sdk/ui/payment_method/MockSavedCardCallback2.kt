/*
 * Singleton accepting a String and ignoring it; invoke has no statements.
 */
package co.evvalio.android_sdk.ui.payment_method

internal object MockSavedCardCallback2 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
