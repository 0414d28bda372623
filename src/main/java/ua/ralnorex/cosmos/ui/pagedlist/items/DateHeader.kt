/*
 * One paged-list entry for a date header: text, padding, timestamp and format pattern.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

data class DateHeader(
    val text: String,
    val verticalPadding: Float,
    val timestamp: Long,
    val formatPattern: String
) : PagedListItem()
