package ua.ralnorex.cosmos.ui.result

/** Enumeration of possible results. */
enum class Result {
    SUCCESS,
    ERROR
}
