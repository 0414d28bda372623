/*
 * Stateless singleton NavAction; it has no fields, so every request is the same object.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowFinishBasicTourBottomDialog : NavAction()
