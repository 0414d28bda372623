package ua.ralnorex.cosmos.core.navigation

/**
 * Marker for fragments that host the root navigation graph.
 */
interface RootGraphFragment
