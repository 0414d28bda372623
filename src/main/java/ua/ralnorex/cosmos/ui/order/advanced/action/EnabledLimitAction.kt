/*
 * Limit action carrying a switch state; data class equality compares enabled.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

data class EnabledLimitAction(override val enabled: Boolean) : LimitChangeAction(),
    EnableStateAction
