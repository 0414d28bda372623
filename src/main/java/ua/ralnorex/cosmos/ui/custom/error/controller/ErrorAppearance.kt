/*
 * Selects the title and icon that every popup of one controller shows.
 */
package ua.ralnorex.cosmos.ui.custom.error.controller

enum class ErrorAppearance {
    ERROR,
    VALIDATION
}
