/*
 * Connects a paged-list layout to a PagedListComponent inside a fragment. A linear RecyclerView
 * passes its last visible position to the component on each scroll, and the component's item flow
 * fills the adapter. Pull-to-refresh calls the component, and the refresh spinner is cleared when
 * the loading flow emits false. Navigation actions go to an optional handler. bindLoading starts
 * the shimmer and then toggles it and the divider from the component's placeholder flow.
 */
package ua.ralnorex.cosmos.ui.pagedlist

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ralmetro.android.databinding.PagedListBinding
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.startShimmer
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.watchInViewLifecycle

fun Fragment.setupPagedList(
    pagedListBinding: PagedListBinding,
    component: PagedListComponent<*, *, *>,
    adapter: AsyncListDifferDelegationAdapter<PagedListItem>,
    handleNavAction: ((NavAction) -> NavResult)? = null,
    itemDivider: RecyclerView.ItemDecoration? = null
) {
    with(pagedListBinding) {
        val mLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = adapter
        // The position is sent on every scroll callback, whatever dx or dy is, so the component
        // always gets the latest last visible index.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pastVisibleItems = mLayoutManager.findLastVisibleItemPosition()
                component.onScroll(pastVisibleItems)
            }
        })
        // Each emitted list goes to the async differ, which works out the changes from the
        // previous list before the rows update.
        watchInViewLifecycle(component.items) { adapter.setItems(it) }
        swipeRefresh.setOnRefreshListener {
            component.pullToRefresh()
        }
        // Only false is acted on, so this watcher turns the spinner off and never turns it on.
        watchInViewLifecycle(component.loading) { loading ->
            if (!loading)
                swipeRefresh.isRefreshing = false
        }
        // With no handler, actions are still collected but dropped.
        watchInViewLifecycle(component.navActions) { action -> handleNavAction?.let { it(action) } }
        bindLoading(this, component.hasPlaceholder, itemDivider)
    }
}

// While the loader is shown the divider is removed, it is added back once loading ends
fun Fragment.bindLoading(binding: PagedListBinding, showLoaderFlow: Flow<Boolean>, itemDivider: RecyclerView.ItemDecoration?) {
    with(binding) {
        shimmerLayout.startShimmer()
        observeInFragment(showLoaderFlow) { show ->
            when (show) {
                true -> {
                    shimmerLayout.showShimmer(true)
                    itemDivider?.let { recyclerView.removeItemDecoration(it) }
                }
                false -> {
                    itemDivider?.let { recyclerView.addItemDecoration(it) }
                    shimmerLayout.hideShimmer()
                }
            }
        }
    }
}
