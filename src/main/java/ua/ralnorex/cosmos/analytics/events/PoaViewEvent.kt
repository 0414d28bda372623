/*
 * Singleton StepViewEvent built once with the fixed string "por_main".
 */
package ua.ralnorex.cosmos.analytics.events

object PoaViewEvent: StepViewEvent("por_main")
