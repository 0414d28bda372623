/*
 * Runs the screen where the user picks how to withdraw funds. It shows the requested amount, lists
 * the methods that the view model emits, and turns each detail state into expected-amount and fee
 * text. Adapter clicks come back as NavActions through handle, which opens the add-method screen,
 * shows an info popup or passes a selection to the view model. Confirming first queries bonuses:
 * if the bonus flow emits true, a retention dialog must be accepted before submitting, otherwise
 * submission is immediate. The submit result picks the pending, success or failed screen, and a
 * "refresh_select_method" flag in saved state reloads the methods.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.WithdrawSelectMethodFragmentBinding
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.core.action.navigation.AddNewWithdrawMethod
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.WithdrawMethodInfo
import ua.ralnorex.cosmos.core.action.navigation.WithdrawMethodSelectChange
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.RetentionDialogFragment
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.utils.formatWithMinimalDigits
import ua.ralnorex.cosmos.ui.withdraw.base.view.BaseWithdrawCommonFragment
import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawSubmitRsp
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawParentItem
import ua.ralnorex.cosmos.ui.withdraw.data.state.WithdrawDetailState
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle
import ua.ralnorex.cosmos.ui.utils.tryNavigate

class WithdrawSelectMethodFragment : BaseWithdrawCommonFragment<WithdrawSelectMethodFragmentBinding, WithdrawSelectMethodViewModel>(R.layout.withdraw_select_method_fragment) {

    private val navArgs: WithdrawSelectMethodFragmentArgs by navArgs()

    /**
     * Koin builds the view model with navArgs.param as its parameter, so the navigation arguments
     * must be present when it is first accessed.
     */
    private val methodViewModel: WithdrawSelectMethodViewModel by viewModel { parametersOf(navArgs.param) }
    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached; the popup is
     * bound to the fragment lifecycle, not the view lifecycle.
     */
    private val infoPopupManager: InfoPopupManager by lazy {
        InfoPopupManager(requireContext(), this.lifecycle)
    }

    /**
     * setupView must run before observe, because observe reads binding and attaches the confirm
     * button listener.
     */
    override fun onBindingCreated(binding: WithdrawSelectMethodFragmentBinding, savedInstanceState: Bundle?) {
        setupView(binding)
        observe(viewModel)
    }

    override val viewModel: WithdrawSelectMethodViewModel
        get() = methodViewModel
    private fun setupView(binding: WithdrawSelectMethodFragmentBinding) {
        // This text is only a placeholder; refreshWithdrawDetailsInfo overwrites actionText each
        // time the detail state emits.
        val amount        =  CashierCalculateUtils.parseDecimal(navArgs.param.inputWithdraw).formatWithMinimalDigits()
        val amountWithCurrency = "$amount ${navArgs.param.currency}"
        binding.actionText.text = amountWithCurrency
        // Every adapter callback is cast to NavAction, so an item that emits any other type throws
        // here.
        val adapter = SelectMethodAdapter(viewLifecycleOwner ,navAssistant ,localizationManager ,app) { handle(it as NavAction) }
        binding.methodsList.adapter = adapter
        watchInViewLifecycle(methodViewModel.getMethodItemsState()) {
            // Items that are not WithdrawParentItem are dropped before they reach the adapter.
            adapter.setItems(it.filterIsInstance<WithdrawParentItem>())
        }
    }

    private fun showInfoPopup(message: String) {
        // Dismissing first keeps at most one popup on screen.
        infoPopupManager.dismiss()
        infoPopupManager.show(
            anchor = binding.closeButton,
            title = "",
            text = message
        )
    }

    private fun showAmountDetails() {
        WithdrawAmountDetailDialogFragment.show(this)
    }

    fun refreshWithdrawDetailsInfo(withdrawDetail: WithdrawDetailState) {
        val currency = withdrawDetail.currency
        // A zero amount shows as "--". The check uses BigDecimal equality, which also compares
        // scale, so only a zero with scale 0 matches.
        val expectedAmount: BigDecimal? =
            withdrawDetail.expectedAmount.takeIf { it != BigDecimal.ZERO }

        val amountText = expectedAmount?.formatWithMinimalDigits() ?: "--"

        binding.actionText.text = "$amountText $currency"
        val withdrawFeeAmount: BigDecimal? =
            withdrawDetail.withdrawFeeAmount.takeIf { it != BigDecimal.ZERO }

        val withdrawFeeAmountText = withdrawFeeAmount?.formatWithMinimalDigits() ?: "--"

        binding.headingText.text = "$withdrawFeeAmountText $currency"

        // Listeners are reattached on every emission and replace the earlier ones, so the popup
        // always shows the latest fee rate.
        val message = localizationManager.getText(
            R.string.withdraw_fee_info,
            withdrawDetail.withdrawFeeRate
        )
        binding.closeButton.setOnSingleClickListener {
            showInfoPopup(message)
        }

        binding.backButton.setOnSingleClickListener {
            showAmountDetails()
        }
    }

    /**
     * Actions handled here return FINISH. Anything else goes to the base fragment.
     */
    override fun handle(action: NavAction): NavResult {
        return when {
            action is AddNewWithdrawMethod -> {
                findNavController().tryNavigate(
                    WithdrawSelectMethodFragmentDirections.toAddPaymentMethodListFragment(
                        isFromManage = false
                    )
                )
                NavResult.FINISH
            }
            action is WithdrawMethodInfo -> {
                infoPopupManager.dismiss()
                infoPopupManager.show(
                    action.view,
                    "",
                    localizationManager.getText(R.string.withdraw_method_info)
                )
                NavResult.FINISH
            }
            action is WithdrawMethodSelectChange -> {
                methodViewModel.selectMethod(action.item)
                NavResult.FINISH
            }

            else -> {
                super.handle(action)
            }
        }
    }

    override fun observe(viewModel: WithdrawSelectMethodViewModel) {
        super.observe(viewModel)
        watchInViewLifecycle(viewModel.getDetailState()) {
            refreshWithdrawDetailsInfo(it)
        }
        // A true value puts the confirm button into its loading state, and false or null clears
        // it.
        viewModel.errors.observe(viewLifecycleOwner) { bindCouponState(it == true) }
        binding.loadingButton.button.setOnSingleClickListener {
            confirmWithdraw(viewModel)
        }
        watchInViewLifecycle(viewModel.getBonusesFlow()) {
            handleRetentionResult(viewModel, it)
        }
        // The submit result is only collected while the view exists, so a result that arrives
        // after the view is destroyed does not navigate.
        watchInViewLifecycle(viewModel.getSubmitResultFlow()) {
            handleSubmitResult(it)
        }
        // Another screen sets this flag on this entry's saved state to ask for a reload when the
        // user returns here.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("refresh_select_method")
            ?.observe(viewLifecycleOwner) { handleRefreshResult(viewModel, it) }
    }

    private fun confirmWithdraw(viewModel: WithdrawSelectMethodViewModel) {
        // Submission does not start here: the bonus flow's answer decides whether the retention
        // dialog comes first.
        viewModel.queryAnyBonusesAmount()
    }
    private fun handleRetentionResult(viewModel: WithdrawSelectMethodViewModel, needRetain: Boolean) {
        if (needRetain) {
            // Clears the loading state before the dialog opens, because no submission is running
            // yet.
            viewModel.errors.value = false;
            RetentionDialogFragment.show(
                fragment = this,
                titleResId = R.string.withdraw_retention_title,
                contentResId = R.string.withdraw_retention_message,
                bottomBtnTextResId = R.string.withdraw_retention_cancel,
                positiveHandler = ::onRetentionConfirmed,
                negativeHandler = ::onRetentionDismissed,
                dialogType = RetentionDialogFragment.DialogType.DEFAULT
            )
        } else {
            submitSelectedMethod()
        }
    }

    private fun onRetentionConfirmed() {
        submitSelectedMethod()
    }

    /**
     * Dismissing the dialog leaves the user on this screen without submitting.
     */
    private fun onRetentionDismissed() {
    }

    private fun handleSubmitResult(resp: WithdrawSubmitRsp) {
        // Status strings are matched exactly, and any other value, including an unknown one, leads
        // to the failed screen. A null transactionId is passed to the success screen as an empty
        // string.
        when (resp.status) {
            "pending" -> findNavController().tryNavigate(WithdrawSelectMethodFragmentDirections.toWithdrawPending())
            "success" -> findNavController().tryNavigate(WithdrawSelectMethodFragmentDirections.toWithdrawSuccess(resp.transactionId ?: ""))
            else -> findNavController().tryNavigate(WithdrawSelectMethodFragmentDirections.toWithdrawFailed())
        }
    }
    private fun handleRefreshResult(viewModel: WithdrawSelectMethodViewModel, result: Boolean?) {
        logDebug(this, "WithdrawSelectMethodFragment savedStateHandle data = $result")
        if (result == true) {
            // Runs in the view lifecycle scope, so the reload is cancelled if the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.fetchMethods() }
            // Removing the key stops the LiveData from redelivering true and reloading again when
            // the view is recreated.
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("refresh_select_method")
        }
    }

    private fun submitSelectedMethod() {
        methodViewModel.submitWithdraw()
    }

    private fun bindCouponState(showLoading: Boolean) {
        // The divider is passed along with the button so that both reflect the loading state.
        binding.loadingButton.setLoadingState(binding.divider, showLoading)
    }
}
