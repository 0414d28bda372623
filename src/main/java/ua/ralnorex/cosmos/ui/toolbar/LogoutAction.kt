/*
 * A singleton toolbar action that carries no data.
 */
package ua.ralnorex.cosmos.ui.toolbar

object LogoutAction : ToolbarAction()
