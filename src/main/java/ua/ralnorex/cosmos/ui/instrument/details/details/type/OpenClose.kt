/*
 * Holds a pair of open and close timestamps as raw Long values.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.type

data class OpenClose(val openTimestamp: Long, val closeTimestamp: Long)
