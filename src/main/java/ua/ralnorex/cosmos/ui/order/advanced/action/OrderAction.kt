/*
 * Sealed base for the creation, editing and finishing actions declared as objects.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

sealed class OrderAction
