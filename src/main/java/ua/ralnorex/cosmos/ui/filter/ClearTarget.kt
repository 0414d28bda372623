/*
 * Names which filter sets a clear affects: all or only the modified ones.
 */
package ua.ralnorex.cosmos.ui.filter

enum class ClearTarget {
    ALL,
    MODIFIED
}
