/*
 * Kinds of load request a results list passes to its editor.
 */
package ua.ralnorex.cosmos.ui.filter.result

enum class LoadType {
    REFRESH,
    LOAD_NEXT,
    LOAD_PREV,
    SWIPE_REFRESH
}
