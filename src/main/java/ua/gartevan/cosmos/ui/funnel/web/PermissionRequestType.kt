/*
 * Names three kinds of permission request, one of them UNDEFINED.
 */
package ua.gartevan.cosmos.ui.funnel.web

enum class PermissionRequestType {
    UNDEFINED,
    FILE_CHOOSER_PEMISSIONS,
    CUSTOM_PERMISSIONS
}
