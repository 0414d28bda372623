package ua.ralnorex.cosmos.ui.filter

/**
 * enum for declare state of calendar (from or to) witch user see now
 */
internal enum class PERIOD {
    START, END
}
