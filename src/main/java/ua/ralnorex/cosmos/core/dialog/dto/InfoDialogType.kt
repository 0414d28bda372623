/*
 * Kinds of info dialog; InfoAlertDto defaults to INFO.
 */
package ua.ralnorex.cosmos.core.dialog.dto

enum class InfoDialogType {
    SUCCESS,
    ERROR,
    INFO
}
