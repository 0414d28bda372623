/*
 * A data object action, so its toString prints its name, unlike the plain object actions.
 */
package ua.ralnorex.cosmos.ui.toolbar

data object ToolbarRevokeAction : ToolbarAction()
