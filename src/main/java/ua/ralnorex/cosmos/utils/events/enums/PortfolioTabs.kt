/*
 * Maps each of the four portfolio tabs to its lowercase string.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class PortfolioTabs(val value: String) {
    POSITIONS("positions"),
    ORDERS("orders"),
    HISTORY("history"),
    ALERTS("alerts"),
}
