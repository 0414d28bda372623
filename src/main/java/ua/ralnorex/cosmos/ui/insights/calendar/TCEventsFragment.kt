/*
 * Shows a pager page of calendar events with a filter bar, driven by a fragment-scoped
 * TCEventsViewModel and a parent-scoped InsightsViewModel. Once the binding exists, it wires the
 * view model's LiveData to a placeholder list, a results controller and a filters controller, all
 * tied to the view lifecycle. A time filter may arrive before or after the view is bound:
 * setFilterTime stores it in pendingFilterTime until onBindingCreated applies it. Filter dialogs
 * ask getDialogController for a controller by tag, and each one reads a filter controller from the
 * view model.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ralmetro.android.R
import com.ralmetro.android.databinding.EventPlaceholderBinding
import com.ralmetro.android.databinding.FragmentTcEventsBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.container.FiltersContainerViewController
import ua.ralnorex.cosmos.ui.filter.result.FilterResultsViewController
import ua.ralnorex.cosmos.ui.insights.InsightsViewModel
import ua.ralnorex.cosmos.ui.insights.emptystate.applyContainerEnabled
import ua.ralnorex.cosmos.ui.insights.placeholders.attachPlaceholder
import ua.ralnorex.cosmos.ui.insights.placeholders.placeholderAdapter
import ua.gartevan.cosmos.utils.enableLayoutTransitions
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class TCEventsFragment :
    PagerFragment<FragmentTcEventsBinding>(),
    DialogControllerProvider {

    override val layoutId: Int = R.layout.g7
    private val tcEventsViewModel: TCEventsViewModel by viewModel()
    /**
     * The owner is the parent fragment, so this instance is shared with the parent and any sibling
     * pages. requireParentFragment throws IllegalStateException if the fragment is not nested in
     * another fragment.
     */
    private val insightsViewModel: InsightsViewModel by viewModels(ownerProducer = {
        getParentViewModelOwner()
    })
    private var filterResultsController: FilterResultsViewController<*>? = null

    // Time filter received before the view binding exists; applied in onBindingCreated.
    private var pendingFilterTime: FilterTime? = null

    override fun onBindingCreated(binding: FragmentTcEventsBinding, savedInstanceState: Bundle?) {
        binding.rootLayout.enableLayoutTransitions()

        tcEventsViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

        // The placeholder list stands in for the results while a load is running.
        attachPlaceholder(
            placeholderAdapter = placeholderAdapter { inflater, parent ->
                EventPlaceholderBinding.inflate(inflater, parent, false)
            },
            placeholderBinding = binding.placeholder,
            showLoadingLiveData = tcEventsViewModel.isRefreshing,
            placeholderFor = binding.resultsSection.container,
        )

        filterResultsController = FilterResultsViewController(
            context = this,
            binding = binding.resultsSection,
            viewState = tcEventsViewModel,
            stateEditor = tcEventsViewModel,
            pastResultsDescription = R.string.O8,
            resultsAdapter = TCEventsAdapter(tcEventsViewModel, baseAnalyticsManager)
        )

        // The Boolean enables or disables the whole filter bar, so filters cannot be used while
        // there is neither content nor an active filter.
        tcEventsViewModel.contentOrFiltersState.observe(viewLifecycleOwner) { hasData ->
            applyFiltersVisibility(binding, hasData)
        }

        val filtersController = FiltersContainerViewController(
            this,
            binding.filtersContainer,
            baseAnalyticsManager
        )
        tcEventsViewModel.filters.observe(viewLifecycleOwner) { items ->
            filtersController.submitItems(items)
        }

        tcEventsViewModel.filterCount.observe(viewLifecycleOwner) { count ->
            filtersController.updateCount(count)
        }

        // This runs after every observer above is attached, so the result of the stored selection
        // is rendered. The field is then cleared so the same filter is not applied again on a
        // later view recreation.
        pendingFilterTime?.let { filterTime ->
            tcEventsViewModel.selectTimeFilter(filterTime)
            pendingFilterTime = null
        }

        // A null from the flow is ignored. A non-null value goes through setFilterTime, so it is
        // either applied at once or kept as pending.
        watchInViewLifecycle(insightsViewModel.timeFilterFlow()) { filterTime ->
            filterTime?.let { applyTimeFilter(it) }
        }
    }

    private fun getParentViewModelOwner() = requireParentFragment()

    /**
     * Each filter has a plain getter and a Dialog getter, and both return the same controller
     * object from the view model. Only the name differs.
     */
    private fun getEuropeFilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.europeFilterController

    private fun getAllCountriesFilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.allCountriesFilterController

    private fun getAllCountriesDialogFilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.allCountriesFilterController

    private fun getVolatilityFilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.volatilityFilterController

    private fun getVolatilityDialogFilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.volatilityFilterController

    private fun getTimeFilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.timeFilterController

    private fun getTimeDialogFilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.timeFilterController

    private fun getG7FilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.g7FilterController

    private fun getG7DialogFilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.g7FilterController

    private fun getEuropeDialogFilterState(fragment: TCEventsFragment) =
        fragment.tcEventsViewModel.europeFilterController

    private fun applyFiltersVisibility(binding: FragmentTcEventsBinding, hasData: Boolean) {
        binding.filtersContainer.applyContainerEnabled(hasData)
    }

    /**
     * A value is applied directly only when both the view and the value exist. Otherwise it
     * replaces the pending value. For example, setFilterTime(null) after binding only clears any
     * pending filter and leaves the current selection unchanged.
     */
    fun setFilterTime(filterTime: FilterTime?) {
        if (bindingOrNull != null && filterTime != null) {
            tcEventsViewModel.selectTimeFilter(filterTime)
        } else {
            pendingFilterTime = filterTime
        }
    }

    private fun applyTimeFilter(filterTime: FilterTime) {
        setFilterTime(filterTime)
    }

    override fun onResume() {
        super.onResume()

        // This is called on every resume. Whether a load actually runs is decided inside the view
        // model.
        tcEventsViewModel.loadFirstTimeIfNeeded()
    }

    /**
     * Each call builds a new DialogController. Its lambdas look up the view model only when they
     * are invoked. Unknown tags return null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when (tag) {
            "CalendarCountriesEuropeFilter" -> DialogController(
                { getEuropeDialogFilterState(this) },
                { getEuropeFilterState(this) }
            )
            "CalendarCountriesAllFilter" -> DialogController(
                { getAllCountriesFilterState(this) },
                { getAllCountriesDialogFilterState(this) }
            )
            "CalendarCountriesG7Filter" -> DialogController(
                { getG7FilterState(this) },
                { getG7DialogFilterState(this) }
            )
            "CalendarVolatilityFilter" -> DialogController(
                { getVolatilityFilterState(this) },
                { getVolatilityDialogFilterState(this) }
            )
            "CalendarTimeFilter" -> DialogController(
                { getTimeFilterState(this) },
                { getTimeDialogFilterState(this) }
            )

            else -> null
        }
    }
}
