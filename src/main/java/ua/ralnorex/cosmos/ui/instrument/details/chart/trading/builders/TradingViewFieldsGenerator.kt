/*
 * Holds a StringBuilder seeded with a newline and an indent limit of 8.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.trading.builders

class TradingViewFieldsGenerator {

    private var builder: StringBuilder = StringBuilder("\n")

    companion object {
        const val MAX_INDENT = 8
    }

}
