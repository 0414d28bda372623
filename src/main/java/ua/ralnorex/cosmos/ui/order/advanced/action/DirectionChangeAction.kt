/*
 * Sealed base for direction actions; subclasses must share this package and module.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

sealed class DirectionChangeAction
