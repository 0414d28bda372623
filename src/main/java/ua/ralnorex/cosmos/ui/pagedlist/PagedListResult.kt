/*
 * One fetched page of items with their total count, open for subclassing.
 */
package ua.ralnorex.cosmos.ui.pagedlist

open class PagedListResult<T : Any>(
    val items: List<T>,
    val totalCount: Int
)
