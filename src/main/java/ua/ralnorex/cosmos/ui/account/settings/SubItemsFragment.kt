package ua.ralnorex.cosmos.ui.account.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSubItemsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.InsideAppVersion
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatement
import ua.ralnorex.cosmos.core.action.navigation.OpenFundsHistory
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenManagePayment
import ua.ralnorex.cosmos.core.action.navigation.OpenSupportCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawalHistory
import ua.ralnorex.cosmos.core.action.navigation.WithdrawalType
import ua.ralnorex.cosmos.core.action.navigation.ShowOneClickTradingConfirmDialog
import ua.ralnorex.cosmos.core.action.navigation.ToggleOneClickTrading
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.ui.account.adapter.AccountAdapter
import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem
import ua.ralnorex.cosmos.ui.inappversion.InsideAppVersionDialog
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.trade.bottomsheet.oneclicktrading.OneClickTradingConfirmationBottomDialog
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.watchInViewLifecycle

/**
 * A sub-menu of the account screen (trading settings, security, reports, support, ...). The
 * "title" argument is the AccountMenuItemsEnum title of the row that opened it and picks the rows.
 */
class SubItemsFragment : ToolbarFragment<FragmentSubItemsBinding>(), DialogControllerProvider {

    companion object {
        private const val ONE_CLICK_TRADING_DIALOG_TAG = "one_click_trading_confirmation_dialog_tag"
    }

    private val viewModel: SubItemsViewModel by viewModel()

    private val title: Int get() = requireArguments().getInt("title")

    override val layoutId: Int get() = R.layout.b7

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(Back(), Title(title))

    override fun onBindingCreated(binding: FragmentSubItemsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val adapter = AccountAdapter(this) {}
        binding.recyclerView.adapter = adapter
        viewModel.getSubItems().observe(viewLifecycleOwner) { list ->
            adapter.submitList(list.filterIsInstance<BaseAccountMenuItem>())
        }
        // The rows are built again when one-click trading is switched, so its row shows the new state.
        viewModel.oneClickViewState.getLiveData().observe(viewLifecycleOwner) { viewModel.postTitle(title) }
        // ... and when biometric unlock is switched on or off, so the security row shows the new state.
        viewModel.getSecurityFeaturesManager().enableResultLiveData.observe(viewLifecycleOwner) { viewModel.postTitle(title) }
        // ... and when the customer's user info arrives or changes, so the support page's contact row gets its link.
        watchInViewLifecycle(viewModel.userDataRepository.getUserInfoFlow(RequestParams(viewModel))) { viewModel.postTitle(title) }
        // The version row's answer: an update that is due opens the update prompt.
        watchInViewLifecycle(viewModel.getInAppVersionFlow()) { response ->
            response?.let { DialogManager.showDialog<InsideAppVersionDialog>(childFragmentManager, "INSIDE_APP_VERSION_DIALOG", it.forceUpdate) }
        }
        viewModel.postTitle(title)
    }

    override fun getDialogController(tag: String?): DialogController<*, *>? =
        if (tag == ONE_CLICK_TRADING_DIALOG_TAG) {
            CosmosDialogController<Any, Any, DialogEvent>(
                { viewModel.oneClickViewState }, { viewModel.oneClickEditor }, navActionHandler = this
            )
        } else null

    override fun handle(action: NavAction): NavResult = when (action) {
        is ToggleOneClickTrading -> viewModel.onOneClickTradingToggled()?.let { handle(it) } ?: NavResult.FINISH
        is ShowOneClickTradingConfirmDialog ->
            DialogManager.showDialog<OneClickTradingConfirmationBottomDialog>(childFragmentManager, ONE_CLICK_TRADING_DIALOG_TAG)
        is InsideAppVersion -> NavResult.FINISH.also { viewModel.fetchInsideAppVersion() }
        is OpenAccountStatement -> navigate(SubItemsFragmentDirections.toAccountStatement())
        is OpenFundsHistory -> navigate(SubItemsFragmentDirections.toFundsHistory("TYPE_FUNDS"))
        is OpenInternalBrowser -> {
            action.event?.let { baseAnalyticsManager.trackEvent(it) }
            navigate(SubItemsFragmentDirections.toAssetWebPage(action.url, action.titleId, true))
        }
        // The withdrawal sub-menu: payment methods open through the withdrawal manager's methods
        // page, the requests status on the withdrawal screen.
        is OpenManagePayment -> {
            viewModel.trackWithdrawalMenuItemClick(action.tag)
            openWithdrawal(OpenWithdrawal(WithdrawalType.AUTOMATIC), R.id.mD)
        }
        is OpenWithdrawalHistory -> {
            viewModel.trackWithdrawalMenuItemClick(action.tag)
            navigate(ActionOnlyNavDirections(R.id.withdrawalContainerFragment))
        }
        // The view model only knows the support centre; the PIN and biometric rows are answered by
        // the main screen.
        is OpenSupportCenter -> viewModel.navigate(action) { super.handle(it) }
        else -> super.handle(action)
    }
}
