/*
 * Filter action carrying the filter to add, passed to the FilterAction base.
 */
package ua.ralnorex.cosmos.ui.filter

data class AddFilterAction<F>(val addFilter: F) : FilterAction<F>(addFilter)
