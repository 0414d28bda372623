/*
 * Shows a paged list of withdrawal requests with a status filter, a time filter and a
 * clear-filters icon, all driven by an injected view model. onBindingCreated wires the list and
 * turns view-model events into dialogs, a support handoff to the parent container, or a switch to
 * the container's first tab. Each filter dialog is opened under a string tag, and
 * getDialogController maps those same tags back to view-model controllers, so the strings in both
 * places must stay equal. A trigger observer is attached only between onResume and onPause.
 */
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
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.filter.FilterBottomDialog
import ua.ralnorex.cosmos.ui.filter.FilterDialogDefaults
import ua.ralnorex.cosmos.ui.insights.emptystate.bindFilterSection
import ua.ralnorex.cosmos.ui.pagedlist.setupPagedList

/**
 * Acts as the dialog-controller provider for dialogs shown in its childFragmentManager and as a
 * navigation-action handler for its child sheets.
 */
class WithdrawalRequestsFragment : ControllerFragment<Withdrawal2RequestsBinding>(),
    DialogControllerProvider, NavActionHandler {
    override val layoutId = R.layout.withdrawal2_requests
    private val viewModel by inject<WithdrawalRequestsViewModel>()

    private val adapter by inject<WithdrawalRequestAdapter>()
    private val navAssistant by inject<NavAssistant>()

    @Suppress("kotlin:S3776")
    override fun onBindingCreated(binding: Withdrawal2RequestsBinding, savedInstanceState: Bundle?) {
        setupPagedList(
            pagedListBinding = binding.pagedList,
            component = viewModel.pagedListComponent,
            adapter = adapter
        )

        // The confirmation sheet gets the event's dto, and its outcome is passed back through
        // viewModel::onCancelRequestResult, which can then emit openCancelRequestSuccessEvent.
        viewModel.openCancelRequestConfirmationDialogEvent.observe(viewLifecycleOwner) { dto ->
            CancelWithdrawalConfirmationBottomDialog.showDialog(
                this@WithdrawalRequestsFragment,
                dto,
                viewModel::onCancelRequestResult
            )
        }

        viewModel.openCancelRequestSuccessEvent.observe(viewLifecycleOwner) {
            // Shown with null arguments, so the success fragment needs no data from this event.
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

                // Posted on the container's parentFragmentManager before navigateUp, so the result
                // is queued before the container leaves the back stack; the key and bundle entry
                // use the same strings as the constants at the end of the file.
                setFragmentResult("withdrawal", args)
                findNavController().navigateUp()
            }
        }

        viewModel.openPreviousTab.observe(viewLifecycleOwner) {
            (this@WithdrawalRequestsFragment.parentFragment as? WithdrawalContainerFragment)?.apply {
                // Index 0 is the container's first tab.
                switchToTab(0)
            }
        }

        // section_filters_double: first is the status filter, second the time filter, icon clears both.
        binding.sectionFilters.first.bindFilterSection(
            fragment = this,
            showFilterDialog = ::showStatusFilterDialog,
            filterCountLiveData = viewModel.statusFilterCount,
            filtersDescriptionLiveData = viewModel.statusSelectedFilter,
            isFilterApplied = viewModel.statusShowFilterCount
        )

        binding.sectionFilters.second.bindFilterSection(
            fragment = this,
            showFilterDialog = ::showTimeFilterDialog,
            filterCountLiveData = viewModel.timeFilterCount,
            filtersDescriptionLiveData = viewModel.timeSelectedFilter,
            isFilterApplied = viewModel.timeShowFilterCount
        )

        // Keeps the clear icon's enabled state and look in step: 1f when enabled, 0.3f when
        // disabled.
        viewModel.enableClearFilter.observe(viewLifecycleOwner) {
            binding.sectionFilters.icon.isEnabled = it
            binding.sectionFilters.icon.alpha = if (it) 1f else 0.3f
        }

        binding.sectionFilters.icon.setOnClickListener {
            viewModel.clearFilters()
        }
    }

    override fun onPause() {
        super.onPause()
        // LiveData removes observers by identity, so this works only if getOrCreateTriggerObserver
        // returns the same instance that onResume registered.
        viewModel.trigger.removeObserver(getOrCreateTriggerObserver())
    }

    override fun onResume() {
        super.onResume()
        // Re-adding on each resume limits trigger delivery to the resumed state; re-observing with
        // the same observer and owner is allowed by LiveData.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }

    /**
     * Delegates to the view model so the parent can refresh this tab without reaching its view
     * model.
     */
    fun updateState() = viewModel.updateState()

    /**
     * The cancel confirmation, shown in this fragment, hands its positive action (NavBack) to its parent: the sheet
     * closes itself, so it is done here instead of waiting in NavAssistant for later screens.
     */
    override fun handle(action: NavAction): NavResult = NavResult.FINISH

    private fun showStatusFilterDialog() {
        // The tag here must equal the matching branch in getDialogController, which the dialog
        // uses to find its controller.
        DialogManager.showDialog<FilterBottomDialog<Any>>(childFragmentManager, "WithdrawalsRequestsStatusFilter", FilterDialogDefaults(
            titleStringRes = R.string.withdrawal_requests_status_filter_title,
            positiveStringRes = R.string.filter_done,
            negativeStringRes = R.string.filter_reset,
            showReset = true
        )
        )
    }

    private fun showTimeFilterDialog() {
        DialogManager.showDialog<FilterBottomDialog<Any>>(childFragmentManager, "WithdrawalsRequestsTimeFilter", FilterDialogDefaults(
            titleStringRes = R.string.withdrawal_requests_time_filter_title,
            positiveStringRes = R.string.filter_done,
            negativeStringRes = R.string.filter_reset,
            showReset = true
        )
        )
    }

    /**
     * Both lambdas return the same view-model controller for a tag; any other tag, including null,
     * yields no controller.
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

/**
 * These mirror the literals used in the openSupportEvent handler: the result key and the bundle
 * entry asking the receiver to open live chat.
 */
const val WITHDRAWAL_REQUEST_KEY = "withdrawal"

const val WITHDRAWAL_REQUEST_OPEN_KEY = "open"
const val WITHDRAWAL_REQUEST_OPEN_VALUE = "liveChat"
