/*
 * Payload-free singleton action, so every use is the same instance.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ClosePin: NavAction()
