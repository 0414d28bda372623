/*
 * Mode passed to the alert controller; this dialog uses EDIT.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

enum class EditAlertStateModeEnum {
    ADD,
    EDIT,
}
