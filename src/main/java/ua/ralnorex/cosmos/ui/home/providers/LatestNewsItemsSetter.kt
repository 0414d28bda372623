/*
 * Forwards each new list of paged items straight to the HomeTCArticlesAdapter it wraps.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem

class LatestNewsItemsSetter(private val adapter: HomeTCArticlesAdapter): (List<PagedListItem>) -> Unit {
    override operator fun invoke(value: List<PagedListItem>) = adapter.setItems(value)

}
