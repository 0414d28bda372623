/*
 * Sealed base for stop-loss actions, so when-expressions over it can be exhaustive.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

sealed class StopLossChangeAction
