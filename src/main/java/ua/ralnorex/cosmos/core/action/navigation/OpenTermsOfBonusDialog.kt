/*
 * Singleton navigation action with no fields that calls NavAction with no arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenTermsOfBonusDialog : NavAction()
