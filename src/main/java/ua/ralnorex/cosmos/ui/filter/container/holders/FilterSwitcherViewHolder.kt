/*
 * Binds a filter switcher row to its item's controller. A tap on the row opens a
 * FilterBottomDialog built from the item's settings, logging a HistoryFilterClick first on the
 * history trade and order screens. A tap on the frame clears all of that controller's filters.
 * Five controller LiveData streams then drive the count label, caption, reset frame and arrow.
 * Nothing is bound unless the item is a FilterSwitcherItem whose payload reports the
 * "filter_controller" key unchanged.
 */
package ua.ralnorex.cosmos.ui.filter.container.holders

import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.SectionFilterSwitcherBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HistoryFilterClick
import ua.ralnorex.cosmos.core.controller.ControllerContext
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.filter.CalendarFilterStateController
import ua.ralnorex.cosmos.ui.filter.ClearTarget
import ua.ralnorex.cosmos.ui.filter.FilterBottomDialog
import ua.ralnorex.cosmos.ui.filter.FilterDialogDefaults
import ua.ralnorex.cosmos.ui.filter.container.items.FilterSwitcherItem
import ua.ralnorex.cosmos.ui.portfolio.history.order.presentation.HistoryOrderFragment
import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeFragment

class FilterSwitcherViewHolder(
    private val controllerContext: ControllerContext,
    binding: SectionFilterSwitcherBinding,
    private val analyticsManager: BaseAnalyticsManager
) : CosmosViewHolder<BaseDiffItem, SectionFilterSwitcherBinding>(binding) {

    override fun bind(item: BaseDiffItem, changePayload: ChangePayload) {
        // Earlier observers are not removed here; each observe call stays registered until the
        // lifecycle owner is destroyed.
        if (item is FilterSwitcherItem && changePayload.isUnchanged("filter_controller")) {
            // Captured once so the click handlers and observers below all use this item's
            // controller.
            val controller = item.controller
            binding.container.setOnClickListener {
                // The screen name is "trades" for HistoryTradeFragment and "orders" for
                // HistoryOrderFragment.
                if (controllerContext is HistoryTradeFragment || controllerContext is HistoryOrderFragment) { //handle HistoryFilterClick
                    analyticsManager.trackEvent(HistoryFilterClick(item.type.value, if (controllerContext is HistoryTradeFragment) "trades" else "orders"))
                }
                // With no child fragment manager the tap shows no dialog; the dialog offers reset
                // as its positive action and close as its negative one.
                controllerContext.getChildFragmentManager()?.let { fragmentManager ->
                    DialogManager.showDialog<FilterBottomDialog<Any>>(
                        fragmentManager,
                        item.tag,
                        FilterDialogDefaults(
                            titleStringRes = item.title,
                            positiveStringRes = R.string.FILTER_CATEGORY_RESET,
                            negativeStringRes = R.string.CLOSE,
                            showReset = item.showReset,
                            type = item.type,
                            showSearch = item.showSearch,
                            isExpandedDialog = item.isExpandedDialog
                        )
                    )
                }
            }
            binding.frame.setOnClickListener {
                controller.clearFilters(ClearTarget.ALL) }
            // Every observe call here throws if the controller context has no lifecycle owner.
            controller.getShowFilterCountLiveData().observe(controllerContext.lifecycleOwner!!) {
                // Calendar controllers leave the count label as the layout set it, for both its
                // visibility and its text.
                if (controller !is CalendarFilterStateController<*>) {
                    binding.label.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
            controller.getFilterCountLiveData().observe(controllerContext.lifecycleOwner!!) {
                if (controller !is CalendarFilterStateController<*>) {
                    binding.label.text = it.toString()
                }
            }
            controller.getFiltersDescriptionLiveData().observe(controllerContext.lifecycleOwner!!) {
                binding.caption.text = it
            }
            controller.getShowResetDialogFiltersLiveData().observe(controllerContext.lifecycleOwner!!) {
                binding.frame.visibility = if (it) View.VISIBLE else View.GONE
            }
            controller.getShowDialogFiltersIconLiveData().observe(controllerContext.lifecycleOwner!!) {
                binding.arrow.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

}
