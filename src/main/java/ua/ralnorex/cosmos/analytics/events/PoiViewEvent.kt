/*
 * Singleton step-view event built once with the fixed step name poi_main.
 */
package ua.ralnorex.cosmos.analytics.events

object PoiViewEvent : StepViewEvent("poi_main")
