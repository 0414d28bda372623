/*
 * Maps each main tab to the lowercase string naming it.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class MainTabs(val value: String) {
    HOME("home"),
    INSIGHT("insight"),
    TRADE("trade"),
    PORTFOLIO("portfolio"),
    ACCOUNT("account"),
}
