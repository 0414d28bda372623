/*
 * Holds one search result row; id identifies it and markFavourite drives its selected state.
 */
package ua.gartevan.cosmos.ui.search.adapter

data class SearchItem(val id: Long, val name: String, val symbol: String, val markFavourite: Boolean)
