/*
 * Sealed base extending BaseAction, so every subclass is known at compile time.
 */
package ua.ralnorex.cosmos.core.action.navigation

sealed class CommonAction : BaseAction()
