package ua.ralnorex.cosmos.ui.insights.analysis.domain

/**
 * Expected move of an analysis.
 */
enum class Direction {
    UP,
    DOWN,
    NEUTRAL
}
