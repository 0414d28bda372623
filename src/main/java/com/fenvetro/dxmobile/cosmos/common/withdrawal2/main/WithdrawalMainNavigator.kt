/*
 * Extension functions that let the withdrawal fragments show full-screen success and failure
 * dialogs and open account or method bottom sheets. A picker receives its list through its
 * arguments Bundle. Its choice comes back through the child fragment manager's result API, which
 * forwards a non-null selection to the fragment's viewModel.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main

import android.app.Dialog
import android.os.Bundle
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.accounts.AccountsBottomsheetFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalAccount
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalAccountList
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodItem
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodList
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.methods.MethodsBottomsheetFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view.WithdrawalRequestsFragment
import com.ralmetro.android.databinding.Withdrawal2FailureBinding
import com.ralmetro.android.databinding.Withdrawal2SuccessBinding

fun WithdrawalMainFragment.openWithdrawalSuccess() {
    val dialog = Dialog(requireContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    // Inflated with no parent because the dialog window becomes its container through
    // setContentView.
    val binding = Withdrawal2SuccessBinding.inflate(layoutInflater, null, false)
    binding.actionButton.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(binding.root)
    dialog.show()
}

/**
 * Same dialog as the WithdrawalMainFragment version, defined again for this receiver type.
 */
fun WithdrawalRequestsFragment.openWithdrawalSuccess() {
    val dialog = Dialog(requireContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    val binding = Withdrawal2SuccessBinding.inflate(layoutInflater, null, false)
    binding.actionButton.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(binding.root)
    dialog.show()
}

fun WithdrawalMainFragment.openAccountSelection(accounts: List<WithdrawalAccount>) {
    val fragment = AccountsBottomsheetFragment()
    val bundle = Bundle()
    // Wrapping the list makes it a single Parcelable, and the sheet has to read it back under the
    // same key_accounts key.
    bundle.putParcelable("key_accounts", WithdrawalAccountList(accounts))
    fragment.arguments = bundle
    fragment.show(childFragmentManager, "withdrawal_accounts")

    // Registered with this fragment as lifecycle owner, so a result is delivered only while it is
    // at least started, and calling again for the same key replaces the earlier listener. A
    // missing key_selected_account value is ignored.
    childFragmentManager.setFragmentResultListener("account_result", this) { _, bundle ->
        val account = bundle.getParcelable<WithdrawalAccount>("key_selected_account")
        account?.let { viewModel.onAccountSelected(it) }
    }
}

fun WithdrawalMainFragment.openMethodSelection(methods: List<WithdrawalMethodItem>) {
    val fragment = MethodsBottomsheetFragment()
    val bundle = Bundle()
    bundle.putParcelable("key_methods", WithdrawalMethodList(methods))
    fragment.arguments = bundle
    fragment.show(childFragmentManager, "withdrawal_methods")

    childFragmentManager.setFragmentResultListener("method_result", this) { _, bundle ->
        val method = bundle.getParcelable<WithdrawalMethodItem>("key_selected_method")
        method?.let { viewModel.onMethodSelected(it) }
    }
}

fun WithdrawalMainFragment.openWithdrawalFailure(message: String) {
    val dialog = Dialog(requireContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    val binding = Withdrawal2FailureBinding.inflate(layoutInflater, null, false)
    // The caller's message replaces the layout's title text, so the failure reason becomes the
    // dialog's heading.
    binding.titleText.text = message
    binding.button.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(binding.root)
    dialog.show()
}
