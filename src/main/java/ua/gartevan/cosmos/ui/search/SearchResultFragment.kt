/*
 * Shows search results in a vertical RecyclerView list with a themed divider, fed by a
 * SearchViewModel shared with the host. The list follows the view model's searchItems, and the
 * fragment itself handles the adapter's clicks. A favourite click goes back to the view model,
 * while an item click saves the instrument through the chart manager, opens the chart screen and
 * logs an analytics event. The adapter exists only between setupList and onDestroyView, which
 * unlinks it so it no longer holds the fragment.
 */
package ua.gartevan.cosmos.ui.search

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSearchResultListBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import ua.ralnorex.cosmos.analytics.events.OldSearchResultItemClick
import ua.ralnorex.cosmos.base.ControllerFragment
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.ui.home.OldHomeFragmentDirections
import ua.gartevan.cosmos.ui.search.adapter.SearchResultListAdapter
import ua.gartevan.cosmos.utils.getThemeDrawable

class SearchResultFragment : ControllerFragment<FragmentSearchResultListBinding>(),
    SearchResultListAdapter.SearchItemClickListener {
    private val chartManager: InstrumentChartManager by inject()
    private val viewModel by sharedViewModel<SearchViewModel>()
    /**
     * Nullable because it lives only with the view: setupList creates it and onDestroyView clears
     * it.
     */
    private var adapter: SearchResultListAdapter? = null

    override val layoutId: Int
        get() = R.layout.fragment_search_result_list

    override fun onBindingCreated(binding: FragmentSearchResultListBinding, savedInstanceState: Bundle?) {
        setupList()
        binding.viewModel = viewModel
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }

    private fun setupList() {
        adapter = SearchResultListAdapter().apply {
            setClickListener(this@SearchResultFragment)
        }

        with(binding.recyclerView) {
            // The qualified this is needed because inside with(recyclerView) a bare adapter names
            // the RecyclerView's own property.
            adapter = this@SearchResultFragment.adapter
            val drawable = context.getThemeDrawable(R.attr.searchListDivider)
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the theme attribute gives no drawable, the decoration keeps its default divider.
            if (drawable != null) {
                decoration.setDrawable(drawable)
            }
            addItemDecoration(decoration)
        }

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and a new
        // one is added when the view is recreated.
        viewModel.searchItems.observe(viewLifecycleOwner, {
            adapter?.submitList(it)
        })
    }

    override fun onFavouriteClick(instrumentSymbol: String) {
        viewModel.toggleFavorite(instrumentSymbol)
    }

    override fun onDestroyView() {
        // Order matters: detach from the RecyclerView, drop the listener reference to this
        // fragment, empty the list, then call super.
        binding.recyclerView.adapter = null
        adapter?.setClickListener(null)
        adapter?.submitList(null)
        adapter = null
        super.onDestroyView()
    }

    override fun onItemClick(instrumentName: String, instrumentSymbol: String) {
        // Runs in the fragment's lifecycleScope, so navigation below waits for the save, and both
        // are cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            chartManager.saveInstrumentArgs(instrumentSymbol, instrumentName, manually = true)

            // The chart screen (chartMenuFragment), the instrument screen the graph holds, reads the
            // instrument saved above.
            findNavController().navigate(OldHomeFragmentDirections.actionToChart())
        }
        // The event is sent without waiting for the launched save and navigation to complete.
        baseAnalyticsManager.trackEvent(OldSearchResultItemClick(instrumentSymbol))
    }
}
