/*
 * Shows the commentary feed and opens a news-details screen for a tapped item. Item taps are
 * forwarded to the view model as fetchCommentaryDetails calls. The fetched item comes back through
 * detailsLiveData and drives navigation. Empty and error results arrive as message keys, which are
 * resolved through LocalizationManager and shown in a Snackbar. All observers are bound to the
 * view lifecycle, so they are registered again each time the view is recreated.
 */
package ua.gartevan.cosmos.ui.feeds.commentary

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.snackbar.Snackbar
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCommentaryBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.feeds.FeedAdapter
import ua.gartevan.cosmos.ui.feeds.FeedsFragmentDirections

class CommentaryFragment : BaseBindingFragment<FragmentCommentaryBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_commentary

    private val viewModel: CommentaryViewModel by viewModel()

    private val cosmosApp: CosmosApplication by inject()
    private val localizationManager: LocalizationManager by inject()

    /**
     * The adapter belongs to the fragment rather than the view, so it and its click listener
     * survive view recreation. A tap only forwards the item id, and navigation waits for the view
     * model's reply.
     */
    private val feedAdapter = FeedAdapter(cosmosApp).apply {
        setOnItemClickListener { feedItemModel ->
            viewModel.fetchCommentaryDetails(feedItemModel.id)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before super lets the RecyclerView unregister from it. The adapter
        // lives as long as the fragment and would otherwise keep the destroyed view reachable.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.recyclerView.adapter = feedAdapter

        with(viewModel) {
            emptyLiveData.observe(viewLifecycleOwner, EventObserver { messageK ->
                Snackbar.make(view, localizationManager.getTextForKey(messageK), Snackbar.LENGTH_SHORT).show()
            })
            errorLiveData.observe(viewLifecycleOwner, EventObserver { messageK ->
                Snackbar.make(view, localizationManager.getTextForKey(messageK), Snackbar.LENGTH_SHORT).show()
            })

            itemsLiveData.observe(viewLifecycleOwner) { items ->
                feedAdapter.setItems(items)
            }

            detailsLiveData.observe(viewLifecycleOwner, EventObserver { feedItemModel ->
                val directions = FeedsFragmentDirections.toNewsDetails(feedItemModel, "tab_commentary_news")
                val navController = findNavController()
                // Navigating only when the current destination owns the action avoids the
                // exception NavController throws otherwise, for example when a reply arrives after
                // this screen has already been left.
                if (navController.currentDestination?.getAction(directions.actionId) != null) {
                    navController.navigate(directions)
                }
            })
        }
    }
}
