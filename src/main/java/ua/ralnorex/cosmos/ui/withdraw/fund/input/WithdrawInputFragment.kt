/*
 * Drives the withdrawal amount screen. It binds the view model to the layout, limits the amount
 * field with a decimal filter, shows a terms hint with a tappable link, and keeps the input box
 * background in step with error and focus state. Tapping continue asks the view model for the
 * withdrawal limit. The reply that comes back on limitEvents decides between a blocking dialog and
 * moving to method selection, carrying the selected account and the entered amount. All listeners
 * and observers are wired in onBindingCreated, so they rely on both binding and viewModel being
 * available by then.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.input

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.fenvetro.dxmarket.client.util.TextViewUtil
import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.WithdrawInputFragmentBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.withdraw.base.view.BaseWithdrawCommonFragment
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawMethodParam
import ua.ralnorex.cosmos.ui.withdraw.fund.WithdrawAmountInfoDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.registration.dialog.CommonBottomDialog
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class WithdrawInputFragment :
    BaseWithdrawCommonFragment<WithdrawInputFragmentBinding, WithdrawInputViewModel>(
        R.layout.withdraw_input_fragment
    ) {
    override fun observe(viewModel: WithdrawInputViewModel) {
        super.observe(viewModel)
        with(viewModel) {
            // Every change in the error state redraws the input background, so an error border
            // shows or clears without waiting for a focus change.
            watchInViewLifecycle(inputErrorFlow, block = {
                updateBackgroundDrawable()
            })

            watchInViewLifecycle(validationFlow, block = {
            })
            // This is the reply to the request made in onContinueClicked. A positive limit
            // response shows the dialog only for this one limit code; any other code leaves the
            // screen as it is. A negative response moves on to method selection.
            watchInViewLifecycle(limitEvents) { response ->
                if (response.withdrawalLimit) {
                    if (response.limitCode == 1041002)
                        showLimitDialog()
                } else {
                    navigateToSelectMethod()
                }
            }
        }
    }

    override fun onBindingCreated(binding: com.ralmetro.android.databinding.WithdrawInputFragmentBinding, savedInstanceState: Bundle?) {
        // The layout needs the view model assigned before initViews, because data-bound
        // expressions and the later listeners read from it.
        binding.viewModel = viewModel
        initViews(binding)
    }

    private fun initViews(binding: com.ralmetro.android.databinding.WithdrawInputFragmentBinding) {
        setupTermsText(binding)
        bindClickListeners(binding)
        setupFocusListener(binding)
        // Sets the starting background before any focus or error event arrives, so the box never
        // shows the layout's default drawable.
        updateBackgroundDrawable()
    }

    private fun setupTermsText(binding: com.ralmetro.android.databinding.WithdrawInputFragmentBinding) {
        binding.amountInput.filters = arrayOf(DecimalDigitsInputFilter())

        val termsAndConditions = app.localizationManager.getText(R.string.common_terms_and_conditions)

        // Line breaks in the localized text become <br> before HTML parsing, because fromHtml
        // would otherwise collapse them into spaces.
        binding.labelEight.text = Utils.fromHtml(
            app.localizationManager.getFormattedTextForKey(R.string.ib_transfer_hint_terms_and_conditions_label, termsAndConditions).replace("\n", "<br>")
        )
        // Without LinkMovementMethod, the clickable span added next would not receive taps.
        binding.labelEight.movementMethod = LinkMovementMethod.getInstance()
        TextViewUtil.initClickableText(binding.labelEight, termsAndConditions) { openTermsLink() }
    }

    private fun openTermsLink() {
        val link = app.localizationManager.getLinkTermsAndConditions()
        // If no link is configured, the intent is built with null data.
        val browserIntent = Intent(Intent.ACTION_VIEW, link?.let { Uri.parse(it) })
        activity?.startActivity(browserIntent)
    }

    private fun bindClickListeners(binding: com.ralmetro.android.databinding.WithdrawInputFragmentBinding) {
        binding.actionIcon.setOnSingleClickListener() {
            WithdrawAmountInfoDialogFragment.show(this)
        }
        binding.summaryContainer.setOnSingleClickListener {
            WithdrawSelectAccountDialogFragment.show(this)
        }
        // Drives the submit button's loading state. Only a value of true shows loading; false or
        // null clears it.
        viewModel.errors.observe(viewLifecycleOwner, {
            updateCouponVisibility(binding, it as Boolean?)
        })
        binding.submitButton.continueButton.setOnSingleClickListener {
            onContinueClicked()
        }
    }

    private fun updateCouponVisibility(binding: com.ralmetro.android.databinding.WithdrawInputFragmentBinding, visible: Boolean?) {
        binding.submitButton.setLoadingState(binding.view, visible == true)
    }

    private fun onContinueClicked() {
        // Falls back to an empty string when no account is selected. The value is only logged
        // here; the limit request itself is made in the view model.
        val accountId = viewModel.selectedAccount.value?.accountId ?: ""
        logDebug(this, "fifi WithdrawInputFragment accountId=$accountId")
        viewModel.getWithdrawalLimit()
    }

    private fun setupFocusListener(binding: com.ralmetro.android.databinding.WithdrawInputFragmentBinding) {
        binding.amountInput.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            updateBackgroundDrawable()
        }
    }

    private fun showLimitDialog() {
        CommonBottomDialog().apply {
            setTitle(localizationManager.getText(R.string.withdraw_dialog_unable_to_process_request_title))
            setMessage(localizationManager.getText(R.string.withdraw_dialog_unable_to_process_request_text))
            setPrimaryButton(localizationManager.getText(R.string.button_ok)) {
                // Receives the dialog instance so the handler can reach that dialog's activity and
                // its navController.
                onLimitDialogConfirm(this)
            }
            setSecondaryButton(localizationManager.getText(R.string.button_cancel)) {

            }
        }.showIn(this@WithdrawInputFragment, WithdrawInputFragment::class.java.simpleName)
    }

    private fun onLimitDialogConfirm(dialog: CommonBottomDialog) {
        // If the dialog is not attached to MainActivity, the result is null and confirming does
        // nothing beyond closing the dialog.
        val navController = (dialog.activity as? MainActivity)?.navController
        if (navController != null) {
            navController.popBackStack()
        }
    }

    private fun updateBackgroundDrawable() {
        // Checks run in order: an input error wins over focus, and focus wins over the filled
        // style. For example, a focused field with an error still gets the error border.
        val res = when {
            viewModel.inputErrorFlow.value -> R.drawable.border_div_rec_request
            binding.amountInput.hasFocus() -> R.drawable.bg_input_focused
            else -> R.drawable.bg_input_filled
        }
        binding.inputContainer.setBackgroundResource(res)
    }

    /**
     * Returns the Koin-provided instance declared below. That instance is created lazily on first
     * access and is scoped to this fragment.
     */
    override val viewModel: WithdrawInputViewModel
        get() = inputViewModel

    private fun navigateToSelectMethod() {

        navigate(
            WithdrawInputFragmentDirections.toSelectMethod(
                WithdrawMethodParam(
                    accountId = viewModel.selectedAccount.value?.accountId ?: "",
                    inputWithdraw = viewModel.amountFlow.value,
                    currency = viewModel.selectedAccount.value?.currency ?: "",
                    platformType = viewModel.selectedAccount.value?.imgPath ?: ""
                )
            )
        )
    }
    private val inputViewModel: WithdrawInputViewModel by viewModel()
}
