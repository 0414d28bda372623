package ua.ralnorex.cosmos.core.background

/**
 * Round at bottom
 */
