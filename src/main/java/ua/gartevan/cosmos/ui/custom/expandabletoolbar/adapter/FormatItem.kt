/*
 * Wraps one mutable string in a data class.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar.adapter

data class FormatItem(
    var item: String
)
