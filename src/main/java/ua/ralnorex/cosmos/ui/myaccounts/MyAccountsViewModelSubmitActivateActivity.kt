/*
 * Invokes the given callback once, synchronously, on the caller's thread.
 */
package ua.ralnorex.cosmos.ui.myaccounts

internal fun submitActivateActivityCallback(callback: () -> Unit) {
    callback.invoke()
}
