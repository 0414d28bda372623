/*
 * Shows the last onboarding screen: a list of recommended instruments the user can select, with
 * placeholders while loading, and a button whose label depends on whether anything is selected.
 * Tapping the header asks the view model to refresh the recommendations. Tapping the button sends
 * the selected symbol ids to insertFavorites. When quotesFlow delivers a value, the in-progress
 * flag is cleared and the fragment pops back to the onboarding start. The adapter created in
 * setupRecommendList is the shared state, which later methods read back from itemsList.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.success

import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingSuccessBinding
import com.ralmetro.android.databinding.OnboardingSuccessRecommendItemPlaceHolderBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.insights.placeholders.placeholderAdapter
import ua.ralnorex.cosmos.ui.insights.placeholders.showPlaceholders
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.PaddingDividerItemDecoration
import ua.ralnorex.cosmos.ui.onboarding.steps.success.adapter.RecommendItemAdapter
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.gartevan.cosmos.utils.observeInFragment

class OnboardingSuccessFragment :
    BaseOnboardingFragment<OnboardingSuccessBinding, OnboardingSuccessViewModel>(R.layout.bd) {

    private val viewModel by viewModel<OnboardingSuccessViewModel>()

    override fun createViewModel(): OnboardingSuccessViewModel = viewModel

    override fun onBindingCreated(binding: OnboardingSuccessBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Order matters here: the list must get its RecommendItemAdapter before observeViewModel
        // runs. updateRecommendList finds the adapter by casting itemsList.adapter and skips
        // submitList when it is missing.
        setupRecommendList()
        observeViewModel()
    }

    private fun setupRecommendList() = binding.itemsList.run {
        val adapter = RecommendItemAdapter().apply {
            // Button text depends on whether anything is selected
            selectionListener = {
                binding.loadingButton.showingText = localizationManager.getText(
                    if (it.getSelectedSymbolIds().isEmpty()) R.string.Tc else R.string.p3
                )
            }
        }
        this.adapter = adapter
        layoutManager = LinearLayoutManager(context).apply {
            setItemPrefetchEnabled(false)
            setInitialPrefetchItemCount(3)
        }
        addItemDecoration(
            PaddingDividerItemDecoration(
                R.color.h,
                14,
                1,
                true
            )
        )
        setupPlaceholder()
        binding.headerLayout.setOnClickListener { onContinueClick() }
        // While requestInProgress is true, the button shows its loading mask;
        // hideLoadingAfterDelay sets the flag back to false.
        getSuccessViewModel().requestInProgress.observe(viewLifecycleOwner) { inProgress ->
            maskLoadingHelper.setLoading(inProgress, binding.loadingButton)
        }
        binding.loadingButton.setOnClickListener { onSubmitClick() }
    }

    private fun onSubmitClick() {
        submitSelectedRecommendations()
    }

    private fun onContinueClick() {
        getSuccessViewModel().refreshRecommendSymbolList()
    }

    private fun submitSelectedRecommendations() {
        val viewModel = getSuccessViewModel()
        val adapter = (binding.itemsList.adapter as? RecommendItemAdapter)
        // If the cast fails, an empty list is still passed on, so insertFavorites is called with
        // nothing to add.
        val instrumentIds = adapter?.getSelectedSymbolIds() ?: mutableListOf()
        viewModel.insertFavorites(instrumentIds)
    }

    private fun getSuccessViewModel(): OnboardingSuccessViewModel = viewModel

    private fun setupPlaceholder() {
        val adapter = placeholderAdapter(OnboardingSuccessRecommendItemPlaceHolderBinding::inflate)
        showPlaceholders(
            adapter,
            binding.placeholder,
            getSuccessViewModel().loadingState,
            binding.itemsList,
            binding.itemsList.context,
            viewLifecycleOwner,
            3,
            1
        )
    }

    private fun observeViewModel() = viewModel.run {
        recommendedItems.observe(viewLifecycleOwner) { items ->
            updateRecommendList(items.filterIsInstance<InstrumentItem>())
        }
        observeInFragment(
            viewModel.quotesFlow
        ) {
            hideLoadingAfterDelay()
        }
    }

    private fun updateRecommendList(items: List<InstrumentItem>) = with(binding) {
        val adapter = (itemsList.adapter as? RecommendItemAdapter)
        adapter?.submitList(items)
        // Because of the == true check, a null adapter gives R.string.p3, the same as a non-empty
        // selection. Only an adapter with an empty selection gives R.string.Tc.
        loadingButton.showingText = localizationManager.getText(
            if (adapter?.getSelectedSymbolIds()?.isEmpty() == true) R.string.Tc else R.string.p3
        )
    }

    private fun hideLoadingAfterDelay() = with(viewModel) {
        requestInProgress.value = false
        // The pop is posted to the root view 10 ms later rather than called directly, so it runs
        // after the current observer callback has returned.
        binding.root.postDelayed({ popFragmentToOnboardingStart() }, 10)
    }
}
