/*
 * Navigation action for the security features hint dialog; showBack must always be given.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenSecurityFeaturesHintBottomDialog(
    val showBack: Boolean,
) : NavAction()
