/*
 * Base for search screens: a subclass supplies its search type, which is used only for the
 * open-screen analytics event. Each time the view is built, it creates a result adapter, wires up
 * the toolbar and the input, and feeds the view model's searchItems into the list. Star clicks go
 * back to the view model. onDestroyView undoes the adapter and listener wiring so nothing built
 * for the view outlives it.
 */
package ua.gartevan.cosmos.ui.search

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentBaseSearchBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.OldOpenSearchScreenEvent
import ua.ralnorex.cosmos.base.ControllerFragment
import ua.gartevan.cosmos.ui.search.adapter.SearchResultListAdapter
import ua.gartevan.cosmos.utils.KeyboardUtils
import java.util.Locale

abstract class BaseSearchFragment : ControllerFragment<FragmentBaseSearchBinding>(),
    SearchResultListAdapter.SearchItemClickListener {

    /**
     * Koin view model scoped to this fragment, not shared with the activity.
     */
    private val viewModel by viewModel<SearchViewModel>()
    /**
     * Set only between onBindingCreated and onDestroyView, and null outside that window.
     */
    private var searchAdapter: SearchResultListAdapter? = null

    abstract fun getSearchType(): SearchTypeEnum

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseAnalyticsManager.trackEvent(OldOpenSearchScreenEvent(getSearchType().name.lowercase(Locale.ROOT)))
    }

    override fun onBindingCreated(
        binding: FragmentBaseSearchBinding,
        savedInstanceState: Bundle?
    ) {
        searchAdapter = SearchResultListAdapter().apply {
            setClickListener(this@BaseSearchFragment)
        }

        with(binding) {
            // Inside with(binding) a bare viewModel is the binding's own, still null.
            setViewModel(this@BaseSearchFragment.viewModel)
            toolbar.setNavigationOnClickListener {
                KeyboardUtils.hideKeyboard(activity)
                findNavController().navigateUp()
            }
            toolbar.inflateMenu(R.menu.c)
            toolbar.menu.findItem(R.id.R).title =
                localizationManager.getText(R.string.ab)
            // The clear action empties the query; the event is not consumed
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.R) {
                    with(binding) {
                        searchInput.text.clear()
                    }
                }
                false
            }
            resultsList.apply {
                addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
                adapter = searchAdapter
            }
            // Focus goes to the input first so that the keyboard shown below types into it.
            searchInput.requestFocus()
        }
        KeyboardUtils.showKeyboard(activity)
        // Bound to viewLifecycleOwner, so updates stop with the view.
        viewModel.searchItems.observe(viewLifecycleOwner) {
            searchAdapter?.submitList(it)
        }
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }

    override fun onFavouriteClick(instrumentSymbol: String) {
        viewModel.toggleFavorite(instrumentSymbol)
    }

    override val layoutId: Int get() = R.layout.Y3

    override fun onDestroyView() {
        // Detaching the adapter and clearing its click listener drops the references between list,
        // adapter and this fragment before the view goes away, and submitList(null) empties the
        // list.
        binding.resultsList.adapter = null
        binding.toolbar.setOnMenuItemClickListener(null)
        searchAdapter?.setClickListener(null)
        searchAdapter?.submitList(null)
        searchAdapter = null
        super.onDestroyView()
    }
}
