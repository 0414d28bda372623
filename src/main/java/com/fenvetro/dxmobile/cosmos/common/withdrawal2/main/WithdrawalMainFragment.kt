/*
 * Runs the withdrawal form screen. It binds the injected WithdrawalMainViewModel to the layout,
 * turns amount typing into view model updates, and reacts to the view model's LiveData events for
 * fees, validation bounds, resets, navigation and support. Typed text goes through a TextWatcher
 * into onAmountChanged, which enables the button, reports the amount and requests a fee.
 * Validation starts with placeholder bounds (0.0, 0.0) until amountValidators publishes real ones,
 * and each publication rebuilds the field container.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main

import androidx.lifecycle.LiveData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.util.TextViewUtil
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.WithdrawalContainerFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.WithdrawalContainerFragmentDirections
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view.WithdrawalRequestsFragment
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer
import com.fenvetro.dxmobile.cosmos.withdrawal.others.DoubleValidator
import com.fenvetro.dxmobile.cosmos.withdrawal.others.MaxDoubleAmountValidator
import com.fenvetro.dxmobile.cosmos.withdrawal.others.MinDoubleAmountValidator
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.Withdrawal2MainBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity

class WithdrawalMainFragment : BindingFragment<Withdrawal2MainBinding>() {

    override val layoutId: Int = R.layout.withdrawal2_main
    val viewModel: WithdrawalMainViewModel by inject()

    /**
     * Current validation wrapper for the amount field. Null until onBindingCreated runs, then
     * replaced on every setupAmountValidation call. resetAmount and validateInputEvent both go
     * through whichever instance is current.
     */
    private var amountTextFieldContainer: CosmosEditTextFieldContainer? = null

    private val sumsubSdkViewModel: SumsubSdkViewModel by inject()

    /**
     * The placeholder validation is created before the observers are registered, so
     * amountTextFieldContainer is already set when the first LiveData values arrive.
     */
    override fun onBindingCreated(binding: Withdrawal2MainBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        setupAmountValidation(Pair(0.0, 0.0))
        observeFields()
        initNoteView()
    }

    /**
     * Fills the note with the privacy-policy and terms labels, then makes each label a tappable
     * span that opens its link with ACTION_VIEW. The whole block is skipped if the application is
     * not a CosmosApplication or has no localizationManager.
     */
    private fun initNoteView() = binding.subtitleText.apply {
        (activity?.application as? CosmosApplication)?.localizationManager?.let { locManager ->
            val termsAndCond = locManager.getText(R.string.terms_and_conditions)
            val privacyPolicy = getString(R.string.privacy_policy)

            text = locManager.getFormattedTextForKey(R.string.withdrawal_note, arrayOf(privacyPolicy, termsAndCond))

            // Without LinkMovementMethod, the clickable spans added below would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()

            val linkTermsAndConditions = locManager.getLinkTermsAndConditions()
            val termsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(linkTermsAndConditions))

            TextViewUtil.initClickableText(this, termsAndCond) {
                activity?.startActivity(termsIntent)
            }

            val linkPrivacyPolicy = (activity?.application as CosmosApplication).linksProvider.privacyPolicyStatement
            val privacyIntent = Intent(Intent.ACTION_VIEW, Uri.parse(linkPrivacyPolicy))

            TextViewUtil.initClickableText(this, privacyPolicy) {
                activity?.startActivity(privacyIntent)
            }

        }
    }

    /**
     * Binds to viewLifecycleOwner, so observers stop when the view is destroyed and never touch a
     * stale binding.
     */
    private fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) =
        liveData.observe(viewLifecycleOwner) { block(it) }

    private fun observeFields() = viewModel.apply {
        observe(openAccountSelection, ::openAccountSelection)
        observe(openMethodSelection, ::openMethodSelection)
        observe(openWithdrawalSuccess) {
            (parentFragmentManager.fragments.getOrNull(1) as? WithdrawalRequestsFragment)?.updateState()
            openWithdrawalSuccess()
        }
        observe(openWithdrawalFailure, ::openWithdrawalFailure)
        observe(amountValidators, ::setupAmountValidation)
        observe(showContent) { binding.contentScroll.isVisible = it }
        // The fee text is shown only when it is non-empty, while the amount hint is hidden in both
        // cases.
        observe(withdrawalFee) { fee ->
            binding.submitHintText.apply {
                text = fee
                isVisible = !TextUtils.isEmpty(fee)
            }
            binding.amountHint.isVisible = false
        }
        observe(resetAmount) {
            // Setting empty text fires the TextWatcher, which routes to onAmountChanged("") and
            // disables the withdraw button.
            binding.amountInput.setText("")
            amountTextFieldContainer?.clearError()
        }
        observe(handleNavAction, ::handleNavigation)
        observe(openUploadDocumentEvent) {
            (activity as UIConnectorActivity).onTradingHook()
        }
        observe(validateInputEvent) {
            // validate() yields a value or null, and onValidated runs only for a non-null value.
            amountTextFieldContainer?.validate()?.let { value ->
                onValidated(value)
            }
        }
        // Posts a "withdrawal" fragment result with open=liveChat on the container fragment, then
        // pops that container, leaving whoever listens for that key to open the chat.
        openSupportEvent.observe(viewLifecycleOwner) {
            (parentFragment as? WithdrawalContainerFragment)?.let { parent ->
                parent.setFragmentResult("withdrawal", bundleOf("open" to "liveChat"))
                parent.findNavController().popBackStack()
            }
        }
    }

    private fun onAmountChanged(text: String) {
        if (text.isEmpty()) {
            amountTextFieldContainer?.clearError()
            binding.withdrawButton.isEnabled = false
        }
        try {
            val newValue = text.toDouble()
            // A value that rounding leaves unchanged is accepted. Otherwise the field is rewritten
            // with the rounded value, which fires the watcher again, and that second pass is
            // accepted.
            if (newValue == WithdrawalUtils.getRoundedDownValue(newValue)) {
                binding.withdrawButton.isEnabled = true
                viewModel.onAmountChanged(newValue)
            } else {
                // Replace the input with the rounded-down amount and keep the cursor at the end
                binding.amountInput.setText(WithdrawalUtils.getRoundedDownValue(newValue).toString())
                binding.amountInput.setSelection(binding.amountInput.text.length)
            }
            // Runs in both branches, so a fee fetch is also requested before the rewritten text
            // comes back through the watcher.
            viewModel.fetchWithdrawalFee()
        } catch(e: NumberFormatException) {
            binding.withdrawButton.isEnabled = false
        }
    }

    /**
     * The old container's error is cleared before it is replaced. The new validators take the
     * minimum from first and the maximum from second.
     */
    private fun setupAmountValidation(minMaxAmounts: Pair<Double, Double>) {
        amountTextFieldContainer?.clearError()
        amountTextFieldContainer = object : CosmosEditTextFieldContainer(
            binding.amountInput,
            binding.amountHint,
            binding.divider,
            true,
            R.drawable.amount_input_background
        ) {
            override fun getValidators() =
                arrayOf<FieldValueValidator>(
                    DoubleValidator(),
                    MinDoubleAmountValidator(requireContext(), minMaxAmounts.first),
                    MaxDoubleAmountValidator(requireContext(), minMaxAmounts.second)
                )
        }

        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onAmountChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    /**
     * Backs out of this screen first, then dispatches the action. POI and POR start the
     * verification flow with a lambda that navigates to the matching upload screen, while any
     * other action string opens the new verification center. OpenDeposit is passed to the activity
     * only if it is a CosmosTransportActivity.
     */
    private fun handleNavigation(action: NavAction) {
        activity?.onBackPressed()

        when (action) {
            is OpenVerificationCenter -> {
                when (action.action) {
                    "POI" -> {
                        sumsubSdkViewModel.startVerificationDefaults(activity, "POI") {
                            findNavController().tryNavigate(WithdrawalContainerFragmentDirections.toUploadDocument("upload_id_document"))
                        }
                    }

                    "POR" -> {
                        sumsubSdkViewModel.startVerificationDefaults(activity, "POR") {
                            findNavController().tryNavigate(WithdrawalContainerFragmentDirections.toUploadAddress())
                        }
                    }

                    else -> findNavController().navigate(WithdrawalContainerFragmentDirections.toNewVerificationCenter())
                }
            }

            is OpenDeposit -> (requireActivity() as? CosmosTransportActivity)?.handleDepositMenuAction()
            // NavAction is sealed; this screen only emits the two actions above.
            else -> Unit
        }
    }
}
