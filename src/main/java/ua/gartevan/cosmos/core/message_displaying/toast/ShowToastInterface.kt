/*
 * Contract for showing a toast from a string resource id or a literal string.
 */
package ua.gartevan.cosmos.core.message_displaying.toast

interface ShowToastInterface {

    fun showLocalizedToast(resId: Int)
    fun showToast(str: String)

}
