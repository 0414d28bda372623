/*
 * Requests the rate-us flow without carrying any data.
 */
package ua.ralnorex.cosmos.core.action.navigation

/**
 * As an object, one shared instance serves every use.
 */
object OpenRateUs : NavAction()
