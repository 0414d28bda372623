/*
 * Payload-free singleton action, so every use compares equal by identity.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ChartSettingsScreen: NavAction()
