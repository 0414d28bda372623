/*
 * Declares an empty abstract base type for analytics event trackers.
 */
package ua.ralnorex.cosmos.core.analytics

@Suppress("EmptyFunctionBlock")
abstract class BaseAnalyticsEventTracker
