/*
 * Singleton navigation action for the security features bottom dialog, using NavAction defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenSecurityFeaturesBottomDialog : NavAction()
