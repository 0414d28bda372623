/*
 * One page request: offset, refresh flag, typed filters, and a local flag, false unless given.
 */
package ua.ralnorex.cosmos.ui.pagedlist

data class PagedListParams<T>(
    val offset: Int,
    val refresh: Boolean,
    val filters: T,
    val local: Boolean = false
)
