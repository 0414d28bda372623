/*
 * A singleton toolbar action that carries no data and no fields.
 */
package ua.ralnorex.cosmos.ui.toolbar

object NoAction : ToolbarAction()
