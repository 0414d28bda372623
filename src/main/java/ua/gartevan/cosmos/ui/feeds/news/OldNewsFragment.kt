/*
 * Shows the financial news feed in a list with dividers, fills it from OldNewsViewModel's live
 * data and opens a details screen when an item is tapped. The view model is bound to the layout.
 * Three observers tied to the view lifecycle send list updates to the adapter and send empty and
 * error message keys to short snackbars with localized text. The adapter belongs to the fragment
 * rather than the view, so it is detached from the RecyclerView when the view is destroyed and
 * reattached in the next onViewCreated.
 */
package ua.gartevan.cosmos.ui.feeds.news

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.snackbar.Snackbar
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentNewsOldBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.feeds.FeedAdapter
import ua.gartevan.cosmos.ui.feeds.FeedItemModel
import ua.gartevan.cosmos.ui.feeds.FeedsFragmentDirections

class OldNewsFragment : BaseBindingFragment<FragmentNewsOldBinding>() {

    /**
     * Obtained through Koin's viewModel delegate, so it survives view recreation; its init block
     * starts the fetch.
     */
    private val newsViewModel: OldNewsViewModel by viewModel()

    /**
     * Resolved from Koin on first access only; the synchronized lazy gives concurrent first
     * readers the same instance.
     */
    private val app: CosmosApplication by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CosmosApplication>()
    }

    private val localizationManager: LocalizationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LocalizationManager>()
    }

    /**
     * Built once per fragment instance, so items it already holds outlive a destroyed view; each
     * tap is routed to the details screen.
     */
    private val feedAdapter = FeedAdapter(app).apply {
        setOnItemClickListener { model ->
            openNewsItem(model)
        }
    }

    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.N5

    override fun onDestroyView() {
        // Clearing the adapter before super lets the RecyclerView release it, so the longer-lived
        // adapter keeps no link to the destroyed view hierarchy.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = newsViewModel
        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            adapter = feedAdapter
        }

        // Each message arrives wrapped in an Event and is unwrapped by EventObserver into its
        // localization key.
        newsViewModel.emptyMessageEvents.observe(viewLifecycleOwner, EventObserver { messageKey ->
            showEmptyMessage(view, messageKey)
        })

        newsViewModel.errorMessageEvents.observe(viewLifecycleOwner, EventObserver { messageKey ->
            showErrorMessage(view, messageKey)
        })

        // Observing with viewLifecycleOwner means a recreated view gets the latest list from
        // LiveData right away and stops receiving after onDestroyView.
        newsViewModel.newsListData.observe(viewLifecycleOwner, Observer { newsList ->
            updateItems(newsList)
        })
    }

    private fun openNewsItem(model: FeedItemModel) {
        // Passes the tapped model and a fixed tab tag to the details destination, using the
        // directions of the parent feeds screen.
        val action = FeedsFragmentDirections.toNewsDetails(model, "tab_financial_news")
        findNavController().navigate(action)
    }

    /**
     * Both message kinds resolve the view model's key through the localization manager and show
     * the result briefly.
     */
    private fun showEmptyMessage(view: View, localizationKey: String) {
        Snackbar.make(
            view, localizationManager.getTextForKey(localizationKey),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun showErrorMessage(view: View, localizationKey: String) {
        Snackbar.make(
            view, localizationManager.getTextForKey(localizationKey),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun updateItems(list: List<FeedItemModel>) {
        feedAdapter.setItems(list)
    }
}
