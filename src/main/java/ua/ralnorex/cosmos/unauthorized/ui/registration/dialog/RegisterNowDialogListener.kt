/*
 * A callback that the register-now dialog fires when the user picks the later option.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.dialog

interface RegisterNowDialogListener {
    fun onLaterSelected()
}
