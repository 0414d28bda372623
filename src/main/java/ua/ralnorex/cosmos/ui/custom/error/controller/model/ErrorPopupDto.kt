/*
 * Pairs an error string with one of three Gravity values: START, END or CENTER.
 */
package ua.ralnorex.cosmos.ui.custom.error.controller.model

data class ErrorPopupDto(
    val error: String,
    val gravity: Gravity,
) {
    enum class Gravity {
        START,
        END,
        CENTER,
    }
}
