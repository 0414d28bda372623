/*
 * Cache key: pages differ by offset, language or filter.
 */
package ua.ralnorex.cosmos.ui.pagedlist

data class PagedDatCacheParams<T>(
    val offset: Int,
    val language: String,
    val filter: T?
)
