/*
 * Names three sort choices, and the enum carries no ordering logic of its own.
 */
package ua.ralnorex.cosmos.ui.home.biggestmovers

enum class SortMode {
    DEFAULT, RISE, FALL
}
