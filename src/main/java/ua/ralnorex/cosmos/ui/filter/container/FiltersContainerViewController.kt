/*
 * Runs a collapsible filter panel: a tap on the root flips the list between visible and gone and
 * sets the arrow rotation and background to match. Items go straight to a FiltersContainerAdapter
 * through submitItems. The title shows the active filter count and hides at zero. The expand or
 * collapse analytics event is sent only when a filterSource was given.
 */
package ua.ralnorex.cosmos.ui.filter.container

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FiltersContainerBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HistoryFilterExpandOrCollapse
import ua.ralnorex.cosmos.common.adapter.LinearVerticalDecoration
import ua.ralnorex.cosmos.core.controller.ControllerContext
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem

class FiltersContainerViewController(
    private val controllerContext: ControllerContext,
    private val binding: FiltersContainerBinding,
    private val analyticsManager: BaseAnalyticsManager,
    private val filterSource: String? = null
) {

    private val adapter = FiltersContainerAdapter(controllerContext, analyticsManager)

    init {
        updateCount(0)
        binding.root.setOnClickListener {
            // The list's visibility is the only record of the open state, and isExpanded is the
            // state before this tap: VISIBLE gives true, so the list becomes GONE with rotation 0
            // and the closed background.
            val isExpanded = binding.filtersList.visibility == View.VISIBLE
            binding.filtersList.visibility = if (isExpanded) View.GONE else View.VISIBLE
            binding.backButton.rotation = if (!isExpanded) 180f else 0f
            binding.rootLayout.setBackgroundResource(if (!isExpanded) R.drawable.filter_container_background_opened else R.drawable.filter_container_background_closed)

            filterSource?.let {
                // The event carries the new state, true when the panel has just opened.
                analyticsManager.trackEvent(HistoryFilterExpandOrCollapse(!isExpanded, it))
            }
        }
        binding.filtersList.layoutManager = LinearLayoutManager(
            binding.filtersList.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.filtersList.adapter = adapter
        binding.filtersList.addItemDecoration(
            LinearVerticalDecoration(R.dimen.item_regular_between_margin)
        )
    }

    fun submitItems(items: List<BaseDiffItem>) {
        adapter.submitList(items)
    }

    fun updateCount(filtersCount: Int) {
        // For 0 the title is hidden though its text is still set to "0"; for 3 it shows "3".
        binding.titleText.visibility = if (filtersCount == 0) View.GONE else View.VISIBLE
        binding.titleText.text = filtersCount.toString()
    }

}
