/*
 * Singleton status value, a fixed member of the sealed status type.
 */
package ua.ralnorex.cosmos.manager.appsflyer

object Undefined : AppsFlyerStatus()
