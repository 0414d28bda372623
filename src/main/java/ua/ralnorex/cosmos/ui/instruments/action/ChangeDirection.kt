/*
 * Marker action: the single ChangeDirection instance in the sealed sort-change hierarchy.
 */
package ua.ralnorex.cosmos.ui.instruments.action

object ChangeDirection : SortChangeAction()
