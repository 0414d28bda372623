/*
 * Pairs each of two destinations with its string key.
 */
package ua.gartevan.cosmos.utils

enum class Destination(val key: String) {
    HOME("home_tab_key"),
    BET("bet_tab_key")
}
