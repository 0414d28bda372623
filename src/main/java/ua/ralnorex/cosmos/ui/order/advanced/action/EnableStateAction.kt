/*
 * Sealed interface for the Enabled actions, exposing only their enabled flag.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

sealed interface EnableStateAction{
    val enabled: Boolean
}
