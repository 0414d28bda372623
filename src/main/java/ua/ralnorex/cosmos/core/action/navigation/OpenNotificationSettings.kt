/*
 * Navigation action that carries a tag string; its data class equality and hashing compare that
 * tag.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenNotificationSettings(val tag: String) : NavAction()
