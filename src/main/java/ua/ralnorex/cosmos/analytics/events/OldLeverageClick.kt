/*
 * Passes nothing to OldDataEvent, so leverage is not among its constructor params.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldLeverageClick(
    var leverage: String
) : OldDataEvent()
