/*
 * Sealed base type, so every status is one of its subclasses.
 */
package ua.ralnorex.cosmos.manager.appsflyer

sealed class AppsFlyerStatus
