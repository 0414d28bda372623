/*
 * Sets how many instruments each display mode shows: TOP five, TRADE and TOUR unlimited.
 */
package ua.ralnorex.cosmos.ui.common.instruments

enum class InstrumentsDisplayMode(val displayLimit: Int) {
    TOP(
        5,
    ),
    TRADE(
        Int.MAX_VALUE
    ),
    TOUR(
        Int.MAX_VALUE
    )
}
