/*
 * Mutable state of one account switch: chosen id, in-progress flag and completion callback; reset
 * restores the constructor defaults.
 */
package ua.ralnorex.cosmos.core.dialog.dto

data class SwitchAccountCallback(
    var selectAccountId: String? = "",
    var switchingStatus: Boolean = false,
    var onSwitchComplete: (() -> Any?)? = null
) {

    fun reset() {
        selectAccountId = ""
        switchingStatus = false
        onSwitchComplete = null
    }

}
