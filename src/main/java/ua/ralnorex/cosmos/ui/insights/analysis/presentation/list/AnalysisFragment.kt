/*
 * Shows a paged list of analysis items with a category filter bottom sheet, inside a parent
 * fragment. Category lists come from the parent's InsightsViewModel and are applied to
 * AnalysisViewModel. If they arrive before the binding exists, they are kept in pendingCategories
 * and applied in onBindingCreated. The filter dialog is matched by tag in getDialogController,
 * which gives it the view model's filterStateController for both reading and editing filter state.
 * Each resume reloads the first page and observes the trigger, and each pause removes that
 * observer.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAnalysisBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.ui.filter.FilterBottomDialog
import ua.ralnorex.cosmos.ui.filter.FilterDialogDefaults
import ua.ralnorex.cosmos.ui.insights.InsightsViewModel
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisInstrumentType
import ua.ralnorex.cosmos.ui.insights.emptystate.bindFilterSwitcher
import ua.ralnorex.cosmos.ui.pagedlist.setupPagedList
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class AnalysisFragment : PagerFragment<FragmentAnalysisBinding>(), DialogControllerProvider {

	/**
	 * Set only while no binding exists, and cleared as soon as onBindingCreated applies it.
	 */
	private var pendingCategories: List<AnalysisInstrumentType>? = null

	@LayoutRes
	override val layoutId = R.layout.fragment_analysis

	private val analysisViewModel by viewModel<AnalysisViewModel>()

	/**
	 * Scoped to the parent fragment through requireParentFragment, so this fragment must be hosted
	 * as a child fragment or the lookup throws.
	 */
	private val insightsViewModel by viewModels<InsightsViewModel>(
		ownerProducer = { requireParentFragment() }
	)

	private val adapter: AnalysisAdapter by inject()

	/**
	 * Entries that are not AnalysisInstrumentType are dropped. If none remain, nothing is applied
	 * and the current categories stay as they are.
	 */
	private fun observeCategories() = watchInViewLifecycle(insightsViewModel.categories) { types ->
		types.filterIsInstance<AnalysisInstrumentType>().takeIf { it.isNotEmpty() }?.let { setCategories(it) }
	}

	/**
	 * Can be called before the view exists. In that case only the latest list is kept, and an
	 * earlier pending list is overwritten.
	 */
	fun setCategories(types: List<AnalysisInstrumentType>) {
		val binding = bindingOrNull
		if (binding == null) {
			pendingCategories = types
		} else {
			analysisViewModel.applyCategories(types)
		}
	}

	override fun onBindingCreated(binding: FragmentAnalysisBinding, savedInstanceState: Bundle?) {
		setupPagedList(
			binding.pagedList,
			analysisViewModel.pagedListComponent,
			adapter,
			this::handle,
			itemDivider = requireContext().itemDivider()
		)

		binding.sectionFilterSwitcher.bindFilterSwitcher(
			fragment = this,
			showFilterDialog = ::showFilterDialog,
			onClearFiltersClick = analysisViewModel::clearAllFilters,
			filterCountLiveData = analysisViewModel.filterCountLiveData,
			filtersDescriptionLiveData = analysisViewModel.filtersDescriptionLiveData,
			isFilterEnabled = analysisViewModel.contentAvailableLiveData,
			isFilterApplied = analysisViewModel.showFilterCountLiveData
		)

		// Categories may arrive before the view exists
		pendingCategories?.let {
			analysisViewModel.applyCategories(it)
			pendingCategories = null
		}

		// Observation starts after the pending list has been applied, so later updates go through
		// setCategories while the binding exists.
		observeCategories()
	}

	override fun onResume() {
		super.onResume()

		// Reload the initial page and re-subscribe to the trigger
		analysisViewModel.loadInitialPage()
		analysisViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

	}

	override fun onPause() {
		super.onPause()

		// removeObserver only detaches the trigger observer if getOrCreateTriggerObserver returns
		// the same instance that onResume passed to observe.
		analysisViewModel.trigger.removeObserver(getOrCreateTriggerObserver())
	}

	private fun showFilterDialog() {
		// The dialog is added to childFragmentManager under DIALOG_TAG, the same tag that
		// getDialogController checks to supply its controller.
		DialogManager.showDialog<FilterBottomDialog<Any>>(
			fragmentManager = childFragmentManager,
			tag = DIALOG_TAG,
			params = FilterDialogDefaults(
				R.string.analysis_categories,
				R.string.filter_apply,
				R.string.filter_close,
				true
			)
		)
	}

	override fun getDialogController(tag: String?): DialogController<*, *>? {

		if (tag == DIALOG_TAG) {
			return DialogController(
				viewStateProvider = { analysisViewModel.filterStateController },
				stateEditorProvider = { analysisViewModel.filterStateController }
			)
		}

		// Any other tag, including null, gets no controller from this fragment.
		return null
	}

	companion object {
		private const val DIALOG_TAG = "AnalysisCategories"
	}
}
