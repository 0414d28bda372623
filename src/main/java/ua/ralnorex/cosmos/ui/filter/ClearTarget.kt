package ua.ralnorex.cosmos.ui.filter

/**
 * Which filter state clearFilters is asked to reset.
 */
internal enum class ClearTarget {
    ALL,
    MODIFIED
}
