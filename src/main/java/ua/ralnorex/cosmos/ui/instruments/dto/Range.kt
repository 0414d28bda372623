package ua.ralnorex.cosmos.ui.instruments.dto

/**
 * The visible positions of a list, both ends included.
 */
data class Range(
    val start: Int,
    val end: Int,
)
