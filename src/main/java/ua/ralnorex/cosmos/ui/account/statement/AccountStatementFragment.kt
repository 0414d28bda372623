package ua.ralnorex.cosmos.ui.account.statement

import android.os.Bundle
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAccountStatementBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.account.statement.adapter.PeriodAdapter

/**
 * The account statement page: the customer picks a period and gets the statement, which opens in
 * the browser at the link the server gives.
 */
class AccountStatementFragment : NavigationFragment<FragmentAccountStatementBinding>(), AccountStatementPeriodActionHandler {

    private val viewModel: AccountStatementViewModel by viewModel()

    override val layoutId: Int get() = R.layout.I3

    override fun onBindingCreated(binding: FragmentAccountStatementBinding, savedInstanceState: Bundle?) {
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        val adapter = PeriodAdapter(this)
        binding.recyclerView.adapter = adapter
        viewModel.periodItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.periodValidity.observe(viewLifecycleOwner) { binding.button.isEnabled = it }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { handle(it) } }
        binding.button.setOnClickListener { viewModel.fetchReport() }
    }

    override fun handle(action: AccountStatementPeriodAction) = viewModel.onPeriodAction(action)

    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenExternalBrowser -> (requireActivity() as? MainActivity)?.openExternalLink(action.url) ?: NavResult.CANCEL
        else -> super.handle(action)
    }
}
