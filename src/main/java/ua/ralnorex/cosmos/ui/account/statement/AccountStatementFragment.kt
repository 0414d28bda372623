/*
 * The customer picks a statement period from a list, and the button asks the view model for the
 * report; the button is enabled only while the chosen period is valid. Row taps go through
 * handle(AccountStatementPeriodAction), which forwards them to the view model and, for a custom
 * range, opens a date range picker whose result is written back with setCustomRange. Navigation
 * arrives as one-shot events from the view model, and an external link is opened through the host
 * activity.
 */
package ua.ralnorex.cosmos.ui.account.statement

import android.os.Bundle
import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAccountStatementBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.ui.account.statement.adapter.PeriodAdapter
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent

/**
 * The account statement page: the customer picks a period and gets the statement, which opens in
 * the browser at the link the server gives.
 */
class AccountStatementFragment : ToolbarFragment<FragmentAccountStatementBinding>(), AccountStatementPeriodActionHandler {

    private val viewModel: AccountStatementViewModel by viewModel()

    override val layoutId: Int get() = R.layout.I3

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(Back(), Title(R.string.account_menu_account_statement))

    override fun onBindingCreated(binding: FragmentAccountStatementBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The shared trigger observer is attached before the list and the button are bound.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        val adapter = PeriodAdapter(this)
        binding.recyclerView.adapter = adapter
        viewModel.periodItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.periodValidity.observe(viewLifecycleOwner) { binding.button.isEnabled = it }
        // Each event is consumed once, so it is not replayed when the view is recreated and
        // observes again.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { handle(it) } }
        binding.button.setOnClickListener { viewModel.fetchReport() }
    }

    override fun handle(action: AccountStatementPeriodAction) {
        // The view model always hears the action first, so the selected row updates even when the
        // picker opens after it.
        viewModel.onPeriodAction(action)
        // The custom period's calendar, and its row while no range is set, go to the range picker
        // (preset to the range given); the range picked becomes the custom period.
        if (action is SelectCustomRangeAction) {
            val builder = MaterialDatePicker.Builder.dateRangePicker()
            // The previous range is preset only when both bounds are non-negative; otherwise the
            // picker opens with no selection.
            if (action.start >= 0 && action.end >= 0) builder.setSelection(Pair(action.start, action.end))
            val picker = builder.build()
            // The listener receives the picked start and end as a Pair and passes both on to the
            // view model.
            picker.addOnPositiveButtonClickListener { viewModel.setCustomRange(it.first, it.second) }
            picker.show(childFragmentManager, "date_picker_tag")
        }
    }

    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenExternalBrowser -> (requireActivity() as? MainActivity)?.openExternalLink(action.url) ?: NavResult.CANCEL
        else -> super.handle(action)
    }
}
