/*
 * The direction states used for rows and their price colors.
 */
package ua.ralnorex.cosmos.ui.instruments

enum class PriceChangeDirection {
    NONE, UP, DOWN, NOT_TRADING
}
