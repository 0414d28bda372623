package ua.ralnorex.cosmos.ui.home.providers

/**
 * The badge states a home tab can show.
 */
enum class TabBadgeState { NONE, DOT, GOLD }
