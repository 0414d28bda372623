/*
 * Navigation action with no parameters, declared as an object so every use shares one instance.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenAlertCreate : NavAction()
