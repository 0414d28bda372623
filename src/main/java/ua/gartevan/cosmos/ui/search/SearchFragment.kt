/*
 * Main search screen that swaps a child fragment between the categories view and the search
 * results. It starts on categories, then follows the shared view model's searchEnabled value,
 * replacing the child only when the wanted one isn't already shown. When the view is built, the
 * query field gets a localized hint, focus and the keyboard, and the keyboard is hidden again on
 * pause.
 */
package ua.gartevan.cosmos.ui.search

import android.os.Bundle
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMainSearchBinding
import org.koin.android.viewmodel.ext.android.sharedViewModel
import ua.ralnorex.cosmos.analytics.events.OldOpenSearchScreenEvent
import ua.ralnorex.cosmos.base.ControllerFragment
import ua.gartevan.cosmos.ui.categories.CategoriesFragment
import ua.gartevan.cosmos.utils.KeyboardUtils
import java.util.Locale

open class SearchFragment : ControllerFragment<FragmentMainSearchBinding>() {

    /**
     * Scoped to the host activity, so other fragments that ask Koin for SearchViewModel from the
     * same activity get this instance.
     */
    private val viewModel by sharedViewModel<SearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends a fixed screen name, which is lowercased to "main".
        baseAnalyticsManager.trackEvent(OldOpenSearchScreenEvent("MAIN".lowercase(Locale.ROOT)))
    }

    override fun onBindingCreated(
        binding: FragmentMainSearchBinding,
        savedInstanceState: Bundle?
    ) {
        setupSearchField()
        showCategories()

        // The last icon of the search bar clears the query.
        binding.imageView3.setOnClickListener {
            binding.searchInput.text.clear()
        }
        viewModel.searchEnabled.observe(viewLifecycleOwner) {
            showSearchContent(it)
        }
        binding.setViewModel(viewModel)
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }

    /**
     * Open so that subclasses can change the hint, focus or keyboard behaviour.
     */
    protected open fun setupSearchField() {
        binding.searchInput.hint =
            (activity?.application as CosmosApplication).localizationManager.getText(R.string.P20)
        binding.searchInput.requestFocus()
        KeyboardUtils.showKeyboard(activity)
    }

    private fun showSearchContent(searchActive: Boolean) {
        val fragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id)
        // Checking the current child avoids recreating it on repeated emissions: true while
        // results are shown does nothing, and true while categories are shown swaps in results.
        if (searchActive && fragment !is SearchResultFragment) {
            showSearchResults()
        } else if (!searchActive && fragment !is CategoriesFragment) {
            showCategories()
        }
    }

    protected open fun showCategories() {
        val categoriesFragment = CategoriesFragment()
        // Deep-link arguments are forwarded only when they carry a category
        arguments?.apply {
            if (getString("deepLinkCategory") != null)
                categoriesFragment.arguments = arguments
        }.also {
            childFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, categoriesFragment)
                .commit()
        }
    }

    private fun showSearchResults() {
        val searchResultFragment = SearchResultFragment()
        childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, searchResultFragment)
            .commit()
    }

    override val layoutId: Int get() = R.layout.z5

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(activity)
    }

    companion object

}
