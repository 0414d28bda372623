/*
 * Names the three home tab variants: DEFAULT, ALL and CRYPTO.
 */
package ua.ralnorex.cosmos.ui.home

enum class HomeTabType {
    DEFAULT, ALL, CRYPTO
}
