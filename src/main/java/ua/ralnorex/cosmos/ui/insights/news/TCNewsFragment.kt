/*
 * Shows a paged list of news articles with a filter bar and feeds article category filters from
 * the parent fragment's view model into the news view model. Categories that arrive before the
 * view binding exists are stored and applied in onBindingCreated, which then watches the parent's
 * categories for the view's lifetime. The filter dialog is shown under the tag "NewsCategories",
 * and getDialogController answers that same tag with the news filter state. onResume loads the
 * first page if needed and observes the trigger, and onPause removes that observer.
 */
package ua.ralnorex.cosmos.ui.insights.news

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTcNewsBinding
import org.koin.android.viewmodel.ext.android.sharedViewModel
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.ui.filter.FilterBottomDialog
import ua.ralnorex.cosmos.ui.filter.FilterDialogDefaults
import ua.ralnorex.cosmos.ui.insights.InsightsViewModel
import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.itemDivider
import ua.ralnorex.cosmos.ui.insights.emptystate.bindFilterSwitcher
import ua.ralnorex.cosmos.ui.insights.news.articles.TCArticlesAdapter
import ua.ralnorex.cosmos.ui.insights.news.filter.TCNewsFilterStateController
import ua.ralnorex.cosmos.ui.pagedlist.setupPagedList
import ua.gartevan.cosmos.utils.isLoggedInUser
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class TCNewsFragment : PagerFragment<FragmentTcNewsBinding>(), DialogControllerProvider {

    private val newsViewModel: TCNewsViewModel by sharedViewModel()
    /**
     * Scoped to the parent fragment, so every child of that parent reads the same categories.
     */
    private val insightsViewModel: InsightsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // Categories received before the binding exists; applied once it is created
    private var categories: List<*>? = null

    override val layoutId: Int = R.layout.h7

    override fun onBindingCreated(binding: FragmentTcNewsBinding, savedInstanceState: Bundle?) {
        setupPagedList(binding.pagedList, newsViewModel.pagedListComponent, TCArticlesAdapter(this, uiConfigManager), ::handle, requireContext().itemDivider())

        binding.filterSwitcher.bindFilterSwitcher(
            this,
            ::showFilterDialog,
            newsViewModel::resetFilters,
            newsViewModel.filterCountLiveData,
            newsViewModel.filtersDescriptionLiveData,
            newsViewModel.hasContentLiveData,
            newsViewModel.showFilterCountLiveData
        )
        // Only TCArticleCategory elements are applied, so a stored list of one category and one
        // String sets one filter. The field is cleared so a later binding does not apply it again.
        categories?.let {
            newsViewModel.setCategoryFilters(it.filterIsInstance<TCArticleCategory>())
            categories = null
        }
        observeCategories()
    }

    private fun observeCategories() {
        // Emissions that are empty, or hold no TCArticleCategory, are ignored, which keeps the
        // current filters.
        watchInViewLifecycle(insightsViewModel.categories) { categories ->
            categories.filterIsInstance<TCArticleCategory>().takeIf { it.isNotEmpty() }?.let { updateCategories(it) }
        }
    }

    private fun showFilterDialog() {
        val fragmentManager = childFragmentManager
        val defaults = FilterDialogDefaults(R.string.Na0, R.string.Fx, R.string.Gx, true)
        // Reuse the dialog if it is already attached
        val dialog = fragmentManager.findFragmentByTag("NewsCategories") as? FilterBottomDialog<*>
            ?: FilterBottomDialog::class.java.getConstructor().newInstance()
        // If no application context is found, the login check is skipped and the dialog is still
        // shown.
        val application = fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
        if (application != null && !application.isLoggedInUser()) {
            return
        }
        dialog.arguments = Bundle().apply {
            putString("TAG_ARG", "NewsCategories")
            putSerializable("PARAMS_ARG", defaults)
        }
        // The arguments are rewritten on every call, but show is only called while the dialog is
        // not already displayed.
        if (dialog.dialog == null) {
            dialog.show(fragmentManager, "NewsCategories")
        }
    }

    fun updateCategories(categories: List<*>) {
        // With a binding, the filters apply at once; without one, the unfiltered list waits in the
        // field.
        if (bindingOrNull != null) {
            newsViewModel.setCategoryFilters(categories.filterIsInstance<TCArticleCategory>())
            return
        }
        this.categories = categories
    }

    private fun getFilterStateForTag(): TCNewsFilterStateController = newsViewModel.filterStateController

    private fun getFilterStateForReset(): TCNewsFilterStateController = newsViewModel.filterStateController

    /**
     * The tag must match the one used in showFilterDialog. Both getters return the same
     * controller.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? = when (tag) {
        "NewsCategories" -> DialogController(::getFilterStateForTag, ::getFilterStateForReset)
        else -> null
    }

    override fun onPause() {
        super.onPause()
        // Removal needs the same observer instance that onResume registered, which
        // getOrCreateTriggerObserver supplies.
        newsViewModel.trigger.removeObserver(getOrCreateTriggerObserver())
    }

    override fun onResume() {
        super.onResume()
        newsViewModel.loadInitialPageIfNeeded()
        newsViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }
}
