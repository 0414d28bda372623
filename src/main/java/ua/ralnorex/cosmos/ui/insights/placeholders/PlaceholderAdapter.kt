/*
 * Shows a shimmering list of empty placeholder rows in place of a target view while a loading flag
 * is true. placeholderAdapter builds an adapter whose one delegate matches the Placeholder object
 * and binds nothing. showPlaceholders fills that adapter with Placeholder entries and attaches it
 * and a layout manager to the binding's RecyclerView. It then observes the flag and swaps
 * visibility between the placeholder root and the target view. attachPlaceholder supplies a
 * fragment's context and view lifecycle owner, so it must be called only while the fragment's view
 * exists, since viewLifecycleOwner throws otherwise.
 */
package ua.ralnorex.cosmos.ui.insights.placeholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.ListPlaceholderBinding
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.startShimmer

/**
 * Observing with the view lifecycle owner stops delivery of the flag once the fragment's view is
 * destroyed.
 */
fun Fragment.attachPlaceholder(
    placeholderAdapter: ListDelegationAdapter<List<Any>>,
    placeholderBinding: ListPlaceholderBinding,
    showLoadingLiveData: LiveData<Boolean>,
    placeholderFor: View
) {
    showPlaceholders(
        placeholderAdapter = placeholderAdapter,
        placeholderBinding = placeholderBinding,
        showLoadingLiveData = showLoadingLiveData,
        placeholderFor = placeholderFor,
        context = requireContext(),
        lifecycleOwner = viewLifecycleOwner
    )
}

/**
 * The defaults give ten rows in a vertical, non-reversed LinearLayoutManager; a non-null
 * layoutManager is used as given, and orientation is then ignored.
 */
fun showPlaceholders(
    placeholderAdapter: ListDelegationAdapter<List<Any>>,
    placeholderBinding: ListPlaceholderBinding,
    showLoadingLiveData: LiveData<Boolean>,
    placeholderFor: View,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    placeholderItemsCount: Int = 10,
    orientation: Int = RecyclerView.VERTICAL,
    layoutManager: RecyclerView.LayoutManager? = null
) {
    placeholderBinding.shimmer.startShimmer()
    placeholderBinding.recyclerView.adapter = placeholderAdapter
    placeholderBinding.recyclerView
        .layoutManager = layoutManager ?: LinearLayoutManager(
            context,
            orientation,
            false
        )
    // The same object is added placeholderItemsCount times, so the default of 10 gives ten
    // identical rows; zero leaves the list empty, and a negative count makes the ArrayList
    // constructor throw.
    val placeholderItem = ArrayList<Any>(placeholderItemsCount)
    repeat(placeholderItemsCount) {
        placeholderItem.add(Placeholder)
    }
    placeholderAdapter.items = placeholderItem
    // The observed value may be null; only true shows the placeholders, so both null and false
    // hide them and show the target view.
    showLoadingLiveData.observe(lifecycleOwner, Observer {
        if (it == true) {
            placeholderBinding.shimmer.showShimmer(true)
            placeholderBinding.root.visibility = View.VISIBLE
            placeholderFor.visibility = View.GONE
        } else {
            placeholderBinding.shimmer.stopShimmer()
            placeholderBinding.root.visibility = View.GONE
            placeholderFor.visibility = View.VISIBLE
        }
    })
}

/**
 * Adapter whose only rows are [Placeholder] items, each inflated with [inflate] and left unbound.
 */
fun placeholderAdapter(inflate: (LayoutInflater, ViewGroup) -> ViewBinding): ListDelegationAdapter<List<Any>> =
    ListDelegationAdapter(
        adapterDelegateViewBinding<Placeholder, Any, ViewBinding>(
            LoadingIndicatorFactory(inflate),
            LoadingIndicatorMatcher(),
            LoadingIndicatorInflater,
            LoadingIndicatorBinder
        )
    )

/**
 * The same for a binding's static inflate(inflater, parent, attachToParent).
 */
fun placeholderAdapter(inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding): ListDelegationAdapter<List<Any>> =
    placeholderAdapter { inflater: LayoutInflater, parent: ViewGroup -> inflate(inflater, parent, false) }
