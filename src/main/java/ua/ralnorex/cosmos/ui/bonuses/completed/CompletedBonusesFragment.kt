/*
 * Shows the completed bonuses list inside the bonuses pager. On binding it gets the shared view
 * model and its own view model. It observes loading and completedBonuses on the shared model and
 * pushes each new list into its own view model's state editor. It then builds the view controller
 * whose adapter the RecyclerView displays. viewModel must be assigned before initViewController
 * reads its viewState, and initViewController must run before setupRecyclerView reads the adapter.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCompletedBonusesBinding

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel

import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.ui.bonuses.container.BonusesFragment
import ua.ralnorex.cosmos.ui.bonuses.container.BonusesSharedViewModel

class CompletedBonusesFragment : PagerFragment<FragmentCompletedBonusesBinding>() {

    private var viewController: CompletedBonusesViewController? = null

    private lateinit var sharedViewModel: BonusesSharedViewModel

    private lateinit var viewModel: CompletedBonusesViewModel

    /**
     * Scopes the shared view model to the parent BonusesFragment's store when nested there, so
     * sibling pages share one instance. Otherwise it falls back to this fragment's own store.
     */
    private fun getSharedViewModel(): BonusesSharedViewModel {
        val ownerProducer: () -> ViewModelOwner =
            if (this.parentFragment is BonusesFragment) {
                { ViewModelOwner(requireParentFragment().viewModelStore) }
            } else {
                { ViewModelOwner(this.viewModelStore) }
            }
        return this.getViewModel(owner = ownerProducer)
    }

    override val layoutId: Int get() {
        return R.layout.r4
    }

    override fun onBindingCreated(binding: FragmentCompletedBonusesBinding, savedInstanceState: Bundle?) {
        sharedViewModel = getSharedViewModel()
        viewModel = getViewModel()
        // Observing with viewLifecycleOwner stops updates when the view is destroyed.
        sharedViewModel.loading.observe(viewLifecycleOwner) { isRefreshing ->
            binding.progressComponent.setLoading(isRefreshing)
        }
        sharedViewModel.completedBonuses.observe(viewLifecycleOwner) { items ->
            viewModel.stateEditor.submitBonuses(items)
            // The empty placeholder is shown exactly when the submitted list has no items.
            binding.bonusesEmptyComponent.root.isVisible = items.isEmpty()
        }
        initViewController()
        setupRecyclerView()
    }

    private fun initViewController() {
        viewController = CompletedBonusesViewController(
            viewLifecycleOwner,
            viewModel.viewState,
            viewModel.stateEditor,
            this
        )
    }

    private fun setupRecyclerView() {
        with(binding.bonusesList) {
            layoutManager = LinearLayoutManager(context)
            // The controller's adapter is wrapped in a ConcatAdapter.
            adapter = ConcatAdapter(viewController?.adapter)
            visibility = View.VISIBLE
        }
    }
}
