/*
 * Base of every filter action, carrying the filter it targets.
 */
package ua.ralnorex.cosmos.ui.filter

sealed class FilterAction<F>(val filter: F)
