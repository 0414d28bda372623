/*
 * Distinct message codes for the mask handler's attach and timed-hide messages.
 */
package ua.ralnorex.cosmos.ui.loading

internal object MessageType {

    const val MSG_ATTACH_TO_VIEW = 1044

    const val MSG_HIDE = 2044
}
