/*
 * Sealed root of sort-change actions, so a when over it can be exhaustive.
 */
package ua.ralnorex.cosmos.ui.instruments.action

sealed class SortChangeAction
