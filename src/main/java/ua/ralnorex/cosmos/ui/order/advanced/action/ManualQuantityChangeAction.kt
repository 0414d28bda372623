/*
 * Sealed interface with no members; implementers must share this package and module.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

sealed interface ManualQuantityChangeAction
