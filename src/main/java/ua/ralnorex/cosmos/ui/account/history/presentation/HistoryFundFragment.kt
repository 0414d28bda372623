/*
 * Shows a paged, filterable history list whose title depends on the page type in the navigation
 * arguments. When the binding is created, it builds the toolbar, connects the paged list and the
 * view model's navigation flow to handle, and connects the filters container to the view model's
 * filter data. Each time the view resumes, it reloads the list and checks the current back stack
 * entry's saved state for a cancellation result. If it finds one, it refreshes the list and shows
 * a message one second later. Filter dialogs get their controllers from the view model by tag
 * through getDialogController.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ThreadUtils
import com.ralmetro.android.databinding.FragmentFundHistoryBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenHistoryFundDetails
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.ui.insights.emptystate.observeFilters
import ua.ralnorex.cosmos.ui.pagedlist.setupPagedList
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.utils.observeInFragment
import com.ralmetro.android.R
import org.koin.android.viewmodel.ext.android.viewModel

class HistoryFundFragment : ToolbarFragment<FragmentFundHistoryBinding>(),
    DialogControllerProvider {

    private val navArgs: HistoryFundFragmentArgs by navArgs()

    private val viewModel by viewModel<HistoryFundViewModel>()

    /**
     * Kept as a field because the fragment instance can outlive its view, so onBindingCreated may
     * run again on the same list.
     */
    private val toolbarComponents = mutableListOf<ToolbarComponent>()

    override val layoutId: Int get() = R.layout.fragment_fund_history

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbar

    override fun getToolbarComponents(): Array<ToolbarComponent> = toolbarComponents.toTypedArray()

    override fun onBindingCreated(binding: FragmentFundHistoryBinding, savedInstanceState: Bundle?) {
        // Without clearing, each recreated view would append a second Back and Title to the
        // entries left from the previous view.
        toolbarComponents.clear()
        toolbarComponents += Back(
            Back.Defaults(
                color = ContextCompat.getColor(
                    requireActivity(),
                    R.color.toolbar_icon,
                ),
            ),
        )
        // Only the exact value "TYPE_FUNDS" selects the funds title; any other page type string
        // falls back to the generic title.
        toolbarComponents += Title(
            stringRes = when (navArgs.pageType) {
                "TYPE_FUNDS" -> R.string.history_funds_title
                else -> R.string.history_other_title
            },
            section = ToolbarSection.CENTER,
        )
        // Called after both components are added, so anything the base implementation asks of
        // getToolbarComponents already sees Back and Title.
        super.onBindingCreated(binding, savedInstanceState)

        // Actions raised by list items go through the same handle method as the view model's
        // navigation flow.
        setupPagedList(
            binding.pagedList,
            viewModel.pagedListComponent,
            HistoryFundAdapter(),
            ::handle,
        )

        with(viewModel) {
            setPageType(navArgs.pageType)

            this@HistoryFundFragment.observeInFragment(navigationFlow, ::handle)
            trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

            binding.filtersContainer.observeFilters(
                this@HistoryFundFragment,
                this@HistoryFundFragment,
                baseAnalyticsManager,
                filterItemsLiveData,
                filterCountLiveData,
                "fund"
            )
        }

        // repeatOnLifecycle runs the block each time the view reaches RESUMED and cancels it when
        // the view drops below that state, so the reload happens on every return to this screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pagedListComponent.reload()

                // Another screen can leave its result in this entry's saved state; if there is no
                // current entry or handle, nothing is observed.
                findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
                    handle.getLiveData<Bundle>("cancel_result")
                        .observe(viewLifecycleOwner) {
                            // A missing key reads as the empty string and falls into the else
                            // branch, so unknown or absent results are ignored.
                            when (it.getString("cancel_result", "")) {
                                "DEPOSIT" -> {
                                    showDelayed(R.string.deposit_cancelled_message, 1000)
                                    viewModel.pagedListComponent.refresh()
                                    // Removing the entry after handling keeps the same
                                    // cancellation from triggering another message and refresh on
                                    // a later resume.
                                    handle.remove<Bundle>("cancel_result")
                                }

                                "WITHDRAWAL" -> {
                                    showDelayed(R.string.withdrawal_cancelled_message, 1000)
                                    viewModel.pagedListComponent.refresh()
                                    handle.remove<Bundle>("cancel_result")
                                }

                                else -> Unit
                            }
                        }
                }
            }
        }
    }

    /**
     * The message is posted to the UI thread after delay milliseconds; with the 1000 used above,
     * it appears one second after the cancellation is seen. The text is looked up only when the
     * delayed block runs.
     */
    private fun showDelayed(message: Int, delay: Long) {
        ThreadUtils.runOnUiThreadDelayed(
            {
                showMessage(
                    ShowMessage(
                        message = localizationManager.getText(message),
                    )
                )
            },
            delay,
        )
    }

    /**
     * Only OpenHistoryFundDetails is handled here, by navigating with its type and id; every other
     * action goes to the base class.
     */
    override fun handle(action: NavAction): NavResult =
        when (action) {
            is OpenHistoryFundDetails -> {
                navigate(
                    HistoryFundFragmentDirections.toHistoryFundDetails(
                        type = action.type,
                        id = action.id,
                    ),
                )
            }

            else -> super.handle(action)
        }

    /**
     * Maps each filter dialog tag to a controller built from the matching view model controller,
     * supplied through both lambdas. An unknown or null tag returns null.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? =
        when (tag) {
            FILTER_ACCOUNT_DIALOG_TAG -> DialogController(
                { viewModel.accountFilterController },
                { viewModel.accountFilterController },
            )

            FILTER_STATUS_TYPE_DIALOG_TAG -> DialogController(
                { viewModel.typeFilterController },
                { viewModel.typeFilterController },
            )

            FILTER_TIME_DIALOG_TAG -> DialogController(
                { viewModel.timeFilterController },
                { viewModel.timeFilterController },
            )

            else -> null
        }

    companion object {
        private const val FILTER_ACCOUNT_DIALOG_TAG = "HistoryFundAccount"
        private const val FILTER_STATUS_TYPE_DIALOG_TAG = "HistoryFundStatusFilter"
        private const val FILTER_TIME_DIALOG_TAG = "HistoryFundTime"
    }
}
