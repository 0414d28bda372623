/*
 * Paged list adapter for order history rows, whose delegate createAdapterDelegate builds around
 * the tooltip callback.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.presentation

import android.view.View
import ua.ralnorex.cosmos.ui.pagedlist.PagedListAdapter

class HistoryOrderAdapter(
    onTooltipClick: (View, String) -> Unit
) : PagedListAdapter(createAdapterDelegate(onTooltipClick))
