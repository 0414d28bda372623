package ua.ralnorex.cosmos.ui.account.history.presentation

/**
 * Counts the elements of a list of any element type.
 */
private fun List<*>.historyFundItemsCount(): Int = size
