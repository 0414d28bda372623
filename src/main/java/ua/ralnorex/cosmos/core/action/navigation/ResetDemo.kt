/*
 * Deprecated singleton navigation action, and any reference to it warns with the private message
 * constant.
 */
package ua.ralnorex.cosmos.core.action.navigation

@Deprecated(FEATURE_DISABLED)
object ResetDemo : NavAction()

private const val FEATURE_DISABLED = "This feature is disabled"
