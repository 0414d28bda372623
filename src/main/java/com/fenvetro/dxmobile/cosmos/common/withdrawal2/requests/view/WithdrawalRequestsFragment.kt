package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.WithdrawalContainerFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalRequestsViewModel
import com.ralmetro.android.R
import com.ralmetro.android.databinding.Withdrawal2RequestsBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.base.ControllerFragment
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.filter.FilterBottomDialog
import ua.ralnorex.cosmos.ui.filter.FilterDialogDefaults
import ua.ralnorex.cosmos.ui.insights.emptystate.bindFilterSection
import ua.ralnorex.cosmos.ui.pagedlist.bindPagedList

internal class WithdrawalRequestsFragment : ControllerFragment<Withdrawal2RequestsBinding>(),
    DialogControllerProvider {
    override val layoutId = R.layout.withdrawal2_requests
    private val viewModel by inject<WithdrawalRequestsViewModel>()

    private val adapter by inject<WithdrawalRequestAdapter>()
    private val navAssistant by inject<NavAssistant>()

    @Suppress("kotlin:S3776")
    override fun onBindingCreated(binding: Withdrawal2RequestsBinding, savedInstanceState: Bundle?) {
        bindPagedList(
            list = binding.pagedList,
            pagedListComponent = viewModel.pagedListComponent,
            adapter = adapter
        )

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again when it is recreated.
        viewModel.openCancelRequestConfirmationDialogEvent.observe(viewLifecycleOwner) { dto ->
            CancelWithdrawalConfirmationBottomDialog.showDialog(
                this@WithdrawalRequestsFragment,
                dto,
                viewModel::onCancelRequestResult
            )
        }

        viewModel.openCancelRequestSuccessEvent.observe(viewLifecycleOwner) {
            DialogManager.showDialog<WithdrawalCancelSuccessFragment>(
                childFragmentManager,
                "WITHDRAWAL_CANCEL_SUCCESS_KEY",
                null
            )
        }

        viewModel.openSupportEvent.observe(viewLifecycleOwner) {
            (this@WithdrawalRequestsFragment.parentFragment as? WithdrawalContainerFragment)?.apply {
                val args = Bundle()
                args.putString("open", "liveChat")

                // The result is set before navigating, so it is already there when the listener
                // for that key runs.
                setFragmentResult("withdrawal", args)
                findNavController().V()
            }
        }

        viewModel.openPreviousTab.observe(viewLifecycleOwner) {
            (this@WithdrawalRequestsFragment.parentFragment as? WithdrawalContainerFragment)?.apply {
                // Tab index 0 is the previous tab this screen returns to.
                switchToTab(0)
            }
        }

        binding.sectionFilters.statusFilter.bindFilterSection(
            source = viewModel.statusFilterCount,
            selectedFilter = viewModel.statusSelectedFilter,
            showFilterCount = viewModel.statusShowFilterCount,
            fragment = this,
            action = ::showStatusFilterDialog
        )

        binding.sectionFilters.timeFilter.bindFilterSection(
            source = viewModel.timeFilterCount,
            selectedFilter = viewModel.timeSelectedFilter,
            showFilterCount = viewModel.timeShowFilterCount,
            fragment = this,
            action = ::showTimeFilterDialog
        )

        viewModel.enableClearFilter.observe(viewLifecycleOwner) {
            binding.sectionFilters.clearButton.isEnabled = it
            // A disabled clear button stays visible but is dimmed to 30% opacity.
            binding.sectionFilters.clearButton.alpha = if (it) 1f else 0.3f
        }

        binding.sectionFilters.clearButton.setOnClickListener {
            viewModel.clearFilters()
        }
    }

    override fun onPause() {
        super.onPause()
        // LiveData detaches only the exact observer instance that was registered, so this must
        // return the same object passed to observe in onResume. Otherwise the trigger keeps firing
        // while paused.
        viewModel.trigger.removeObserver(getOrCreateTriggerObserver())
    }

    override fun onResume() {
        super.onResume()
        // The observer is re-added on every resume and removed on every pause, so the trigger is
        // observed only while the fragment is resumed.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }

    fun updateState() = viewModel.updateState()

    private fun showStatusFilterDialog() {
        DialogManager.showDialog<FilterBottomDialog>(childFragmentManager, "WithdrawalsRequestsStatusFilter", FilterDialogDefaults(
            title = R.string.withdrawal_requests_status_filter_title,
            reset = R.string.filter_reset,
            done = R.string.filter_done,
            removeFilterAction = true
        )
        )
    }

    private fun showTimeFilterDialog() {
        DialogManager.showDialog<FilterBottomDialog>(childFragmentManager, "WithdrawalsRequestsTimeFilter", FilterDialogDefaults(
            title = R.string.withdrawal_requests_time_filter_title,
            reset = R.string.filter_reset,
            done = R.string.filter_done,
            removeFilterAction = true
        )
        )
    }

    /**
     * These tags must match the tags used in showStatusFilterDialog and showTimeFilterDialog. Any
     * other tag gets no controller.
     */
    override fun getDialogController(tag: String?) =
        when (tag) {
            "WithdrawalsRequestsStatusFilter" -> DialogController(
                { viewModel.requestStatusFilterController }, { viewModel.requestStatusFilterController }
            )
            "WithdrawalsRequestsTimeFilter"   -> DialogController(
                { viewModel.requestTimeFilterController }, { viewModel.requestTimeFilterController }
            )
            else                              -> null
        }
}
