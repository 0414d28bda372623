/*
 * The sealed root of toolbar actions, so handlers can match its subtypes exhaustively.
 */
package ua.ralnorex.cosmos.ui.toolbar

sealed class ToolbarAction
