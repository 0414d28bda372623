/*
 * Maps the three portfolio click actions to their lowercase strings.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class PortfolioClickActions(val value: String) {
    EDIT("edit"),
    CLOSE("close"),
    DETAILS("details"),
}
