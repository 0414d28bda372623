/*
 * Builds the paged list adapter from two delegates: plain trade history rows and custom rows made
 * of label and value lines.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import androidx.compose.runtime.internal.StabilityInferred

import ua.ralnorex.cosmos.ui.pagedlist.PagedListAdapter

@StabilityInferred(parameters = 1)
class HistoryTradeAdapter : PagedListAdapter(
    tradeDelegate(),
    customTradeDelegate(),
)
