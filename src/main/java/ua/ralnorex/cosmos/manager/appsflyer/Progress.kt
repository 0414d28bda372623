/*
 * Singleton status value that extends the sealed status base type.
 */
package ua.ralnorex.cosmos.manager.appsflyer

object Progress : AppsFlyerStatus()
