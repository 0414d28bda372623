/*
 * Singleton status value, one subclass of the sealed status type.
 */
package ua.ralnorex.cosmos.manager.appsflyer

object Initialized : AppsFlyerStatus()
