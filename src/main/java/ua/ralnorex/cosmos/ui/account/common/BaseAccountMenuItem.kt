package ua.ralnorex.cosmos.ui.account.common

/**
 * Open so specific menu entries can extend it; itemType stays mutable after construction.
 */
open class BaseAccountMenuItem(
    // Default item type for menu entries
    var itemType: Int = 140
)
