/*
 * Sealed base for limit actions, so when-expressions over it can be exhaustive.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

sealed class LimitChangeAction
