package ua.ralnorex.cosmos.utils.events.enums

/**
 * How a stop loss or take profit is entered: as a rate, an amount of money or a percent.
 */
enum class SLTPTypes(val value: String) {
    RATE("rate"),
    MONEY("money"),
    PERCENT("percent"),
}
