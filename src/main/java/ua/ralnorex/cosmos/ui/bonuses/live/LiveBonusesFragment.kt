/*
 * Hosts the live bonuses list page: it takes the loading flag and active bonuses from a shared
 * view model and feeds the bonuses into its own view model's state editor. That view model turns
 * them into list items, which the view controller submits to the adapter attached to the list
 * here. The loading flag drives the progress component, and an empty bonus list shows the empty
 * component with an HTML subtitle.
 */
package ua.ralnorex.cosmos.ui.bonuses.live

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentLiveBonusesBinding

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel

import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.ui.bonuses.container.BonusesFragment
import ua.ralnorex.cosmos.ui.bonuses.container.BonusesSharedViewModel

@StabilityInferred(parameters = 0)
class LiveBonusesFragment : PagerFragment<FragmentLiveBonusesBinding>() {

    private lateinit var sharedViewModel: BonusesSharedViewModel
    private lateinit var viewModel: LiveBonusesViewModel

    private var viewController: LiveBonusesViewController? = null

    // Shares the view model with the parent container when hosted in it, otherwise uses its own store
    private fun obtainSharedViewModel(): BonusesSharedViewModel {
        // The owner is a lambda, so requireParentFragment runs only when getViewModel asks for it;
        // using the parent's store makes this page see the same loading and activeBonuses as the
        // BonusesFragment container, while any other host gets a private instance.
        val owner: () -> ViewModelOwner = if (parentFragment is BonusesFragment) {
            { ViewModelOwner(requireParentFragment().viewModelStore) }
        } else {
            { ViewModelOwner(viewModelStore) }
        }
        return getViewModel<BonusesSharedViewModel>(owner = owner)
    }

    override val layoutId: Int get() = R.layout.fragment_live_bonuses

    override fun onBindingCreated(binding: FragmentLiveBonusesBinding, savedInstanceState: Bundle?) {
        sharedViewModel = obtainSharedViewModel()
        viewModel = getViewModel()
        // Hidden until the first activeBonuses emission decides between the list and the empty
        // state.
        binding.bonusesEmptyComponent.root.visibility = View.GONE
        sharedViewModel.loading.observe(viewLifecycleOwner) { value ->
            binding.applyLoadingState(value)
        }
        sharedViewModel.activeBonuses.observe(viewLifecycleOwner) { bonuses ->
            viewModel.stateEditor.updateBonuses(bonuses)
            binding.bonusesEmptyComponent.root.visibility = if (bonuses.isEmpty()) View.VISIBLE else View.GONE
        }
        // Must run before setupViews, which reads viewController's adapter; in reverse order that
        // adapter would be null.
        bindViewController()
        setupViews()
    }

    private fun bindViewController() {
        viewController = LiveBonusesViewController(
            viewLifecycleOwner,
            viewModel.viewState,
            viewModel.stateEditor,
            this,
        )
    }

    private fun setupViews() = binding.bonusesList.run {
        layoutManager = LinearLayoutManager(context)
        adapter = ConcatAdapter(viewController?.adapter)
        visibility = View.VISIBLE
    }.also {
        // Lets links inside the HTML subtitle respond to taps.
        binding.emptySubtitle.movementMethod = LinkMovementMethod.getInstance()
        // If the application is not a CosmosApplication or has no localization manager, null
        // reaches fromHtml.
        binding.emptySubtitle.text = Utils.fromHtml((context?.applicationContext as? CosmosApplication)
            ?.localizationManager
            ?.getText(R.string.live_bonuses_empty_subtitle))
    }

    private fun FragmentLiveBonusesBinding.applyLoadingState(isLoading: Boolean) {
        progressComponent.setLoading(isLoading)
    }
}
