package ua.ralnorex.cosmos.core.dialog

/**
 * Implemented by the fragments and activities that own the state of the dialogs they show. The tag
 * is the one the dialog was shown with; an unknown tag gives null.
 */
interface DialogControllerProvider {
    fun getDialogController(tag: String?): DialogController<*, *>?
}
