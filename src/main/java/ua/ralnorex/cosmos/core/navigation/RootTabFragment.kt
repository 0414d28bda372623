package ua.ralnorex.cosmos.core.navigation

/**
 * Marker for root tab fragments.
 */
interface RootTabFragment
