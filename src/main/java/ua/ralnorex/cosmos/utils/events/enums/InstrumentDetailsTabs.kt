/*
 * Maps each instrument details tab to the lowercase string naming it.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class InstrumentDetailsTabs(val value: String) {
    TRADE("trade"),
    ANALYSIS("analysis"),
    INSIGHTS("insights"),
    NEWS("news"),
}
