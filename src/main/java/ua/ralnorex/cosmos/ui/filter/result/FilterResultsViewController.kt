/*
 * Binds a filter results section to its view state and forwards user gestures to the state editor.
 * Construction attaches the adapter, divider and listeners, then subscribes each view-state stream
 * to a view property. Pull-to-refresh, tapping the past-results container and reaching the list
 * bottom each call load with a different LoadType, while scroll position drives setShowButton.
 * onCleared detaches the adapter observer and drops the adapter.
 */
package ua.ralnorex.cosmos.ui.filter.result

import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ralmetro.android.R
import com.ralmetro.android.databinding.SectionFilterResultsBinding

import ua.ralnorex.cosmos.core.controller.ControllerContext
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.DiffItem
import ua.ralnorex.cosmos.ui.insights.emptystate.bindEmptyResults
import ua.gartevan.cosmos.utils.setEnabledAlpha

class FilterResultsViewController<T : DiffItem<T>>(
    private val context: ControllerContext,
    binding: SectionFilterResultsBinding,
    viewState: FilterResultsViewState<T>,
    stateEditor: FilterResultsStateEditor<T>,
    pastResultsDescription: Int? = null,
    private var resultsAdapter: CosmosDiffAdapter<T, *>? = null,
    private val resultItemDecoration: DividerItemDecoration? = null
) : ViewController<SectionFilterResultsBinding, FilterResultsViewState<out T>, FilterResultsStateEditor<out T>>(
    context.lifecycleOwner!!, binding, viewState, stateEditor
) {

    /**
     * Scrolls back to the top when several items are inserted at once; for example, 3 items
     * inserted at position 0, leaving 3 in the adapter, gives 0 != 3 and an itemCount of 3, so it
     * scrolls, while a single-item insertion never does.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Return to the top after a multi-item insertion
            val adapterCount = binding.list.adapter?.itemCount ?: 0
            if (adapterCount > 0 && positionStart != adapterCount && itemCount != 1) {
                binding.list.scrollToPosition(0)
            }
        }
    }

    /**
     * setupList runs before the observers so the adapter is attached to the list before any
     * results are submitted.
     */
    init {
        setupList(binding.list, binding.refresh)
        bindPastResults(binding, pastResultsDescription)

        viewState.results.observe(lifecycleOwner) { results ->
            resultsAdapter?.submitList(results)
        }
        viewState.isRefreshVisible.observe(lifecycleOwner) { isVisible ->
            binding.refresh.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        viewState.emptyState.observe(lifecycleOwner) { value ->
            binding.empty.bindEmptyResults(value)
        }
        viewState.isRefreshing.observe(lifecycleOwner) { value -> binding.refresh.isRefreshing = value }
        viewState.isSwipeEnabled.observe(lifecycleOwner) { value -> binding.refresh.setEnabledAlpha(value) }
        viewState.isLoading.observe(lifecycleOwner) { isLoading -> binding.setLoading(isLoading) }
    }

    /**
     * Does nothing when no description is given; otherwise the title shows the localized text, or
     * null if the context has no localizations.
     */
    private fun bindPastResults(binding: SectionFilterResultsBinding, pastResultsDescription: Int?) {
        pastResultsDescription?.let {
            binding.title.text = context.localizations?.getText(it)
            binding.container.setOnClickListener {
                stateEditor?.load(LoadType.LOAD_PREV)
            }
        }
    }

    private fun setupList(recyclerView: RecyclerView, articlesSrl: SwipeRefreshLayout) {
        // Swipe-to-refresh starts disabled and is enabled only once isSwipeEnabled emits true.
        articlesSrl.setEnabledAlpha(false)
        articlesSrl.setColorSchemeColors(articlesSrl.resources.getColor(R.color.a, articlesSrl.context.theme))
        articlesSrl.setOnRefreshListener {
            stateEditor?.load(LoadType.SWIPE_REFRESH)
        }
        resultItemDecoration?.let { recyclerView.addItemDecoration(it) }
        recyclerView.adapter = resultsAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Passes true when the list cannot scroll up, that is, when it sits at the top.
                stateEditor?.setShowButton(!recyclerView.canScrollVertically(-1))
                val canScrollDown = recyclerView.canScrollVertically(1)
                // Runs on every scroll callback while the bottom is reached, so LOAD_NEXT can be
                // requested several times in a row.
                if (!canScrollDown) {
                    stateEditor?.load(LoadType.LOAD_NEXT)
                }
            }
        })
        resultsAdapter?.registerAdapterDataObserver(adapterDataObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // The observer is unregistered before the adapter is dropped; afterwards result updates
        // reach a null adapter and are ignored.
        resultsAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
        resultsAdapter = null
    }

    companion object

}
