/*
 * Navigation action for a chosen aggregated item, and its source, DIRECT unless given, is passed
 * on as NavAction's navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.aggregated.UiAggregatedIem

data class SelectAggregatedAction(
    val source: NavSource = NavSource.DIRECT,
    val item: UiAggregatedIem
) : NavAction(navSource = source)
