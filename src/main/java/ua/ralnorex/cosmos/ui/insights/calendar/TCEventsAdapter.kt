/*
 * Shows calendar day headers, event rows and a load-more row in one diffing list. getViewType
 * picks a layout id for each position, and createViewHolder maps that id back to a holder that
 * casts the binding to the matching type. Event rows share the adapter's toggle handler and
 * analytics manager.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.LoadMoreListItemBinding
import com.ralmetro.android.databinding.TcEventDayListItemBinding
import com.ralmetro.android.databinding.TcEventListItemBinding

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.toggle.ToggleActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.common.holders.LoadMoreItemViewHolder

class TCEventsAdapter(
    private val actionHandler: ToggleActionHandler<Int>,
    private val baseAnalyticsManager: BaseAnalyticsManager
) : CosmosDiffAdapter<BaseEventItem, CosmosViewHolder<BaseEventItem, out ViewDataBinding>>() {

    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): CosmosViewHolder<BaseEventItem, out ViewDataBinding> {
        // Any view type other than the two listed falls to the else branch, so the binding must
        // then be a TcEventListItemBinding or the cast throws.
        return when (viewType) {
            R.layout.tc_event_day_list_item -> TCEventDayViewHolder(binding as TcEventDayListItemBinding)
            R.layout.load_more_list_item -> LoadMoreItemViewHolder(
                binding as LoadMoreListItemBinding,
                topPaddingRes = R.dimen.load_more_item_padding,
                bottomPaddingRes = R.dimen.load_more_item_padding
            )
            else -> TCEventViewHolder(
                binding = binding as TcEventListItemBinding,
                actionHandler = actionHandler,
                baseAnalyticsManager = baseAnalyticsManager
            )
        }
    }

    override fun getViewType(position: Int): Int {
        val item = getItem(position)
        // The shared EMPTY sentinel marks the load-more position and is checked before the type
        // test.
        if (item == BaseEventItem.EMPTY) return R.layout.load_more_list_item
        return if (item is TCEventDayItem) R.layout.tc_event_day_list_item else R.layout.tc_event_list_item
    }

    /**
     * The getter builds a new TCEventsPayloadResolver on every access instead of keeping one
     * instance.
     */
    override val payloadResolver get() = TCEventsPayloadResolver()
}
