/*
 * Turns fetched items of type T into list rows, given the rows already shown and a click callback
 * taking an id.
 */
package ua.ralnorex.cosmos.ui.pagedlist

import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem

interface PagedListItemMapper<T : Any> {
    fun map(
        newItems: List<T>,
        currentItems: List<PagedListItem>,
        onClick: (id: Any) -> Unit
    ): List<PagedListItem>
}
