package ua.ralnorex.cosmos.core.controller

/**
 * Marker interface for view state; it declares no members.
 */
interface ViewState
