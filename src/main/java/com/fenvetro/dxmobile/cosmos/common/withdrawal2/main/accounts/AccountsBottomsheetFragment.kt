/*
 * Shows a bottom sheet that lists the withdrawal accounts passed in its arguments, between a
 * header and a footer that closes the sheet. onViewCreated reads the parcelled list, wraps each
 * account with a selection callback, and hands header, accounts and footer to the adapter in that
 * order. Tapping an account publishes it as a fragment result under ACCOUNT_RESULT and closes the
 * sheet; the footer closes it without a result. The binding is set in onCreateView, which must run
 * before onViewCreated reads it.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.AccountItemModel
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalAccount
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalAccountList
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.Withdrawal2BottomsheetBinding

class AccountsBottomsheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: Withdrawal2BottomsheetBinding

    companion object {
        const val ACCOUNT_RESULT = "account_result"
        const val KEY_ACCOUNTS = "key_accounts"
        const val ACCOUNTS_FRAGMENT_TAG = "withdrawal_accounts"
        const val KEY_SELECTED_ACCOUNT = "key_selected_account"
    }

    private fun getAccountsFromArgs(): List<AccountItemModel.AccountItem> {
        // Arguments must carry a WithdrawalAccountList under KEY_ACCOUNTS; otherwise the non-null
        // assertion throws.
        val accounts = arguments?.getParcelable<WithdrawalAccountList>(KEY_ACCOUNTS)!!
        val accItems = accounts.items.map {  account ->
            AccountItemModel.AccountItem(account) {
                selectAccount(account)
            }
        }
        return accItems
    }

    private fun selectAccount(account: WithdrawalAccount) {
        val bundle = Bundle().apply { putParcelable(KEY_SELECTED_ACCOUNT, account) }
        // The result is set before dismiss, and a listener registered for ACCOUNT_RESULT reads the
        // chosen account under KEY_SELECTED_ACCOUNT.
        setFragmentResult(ACCOUNT_RESULT, bundle)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Withdrawal2BottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.AccountsBottomSheetTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerView


        val adapter = AccountAdapter(getAccountsFromArgs()).apply {
            val header = listOf(AccountItemModel.Header)
            val footer = listOf(
                AccountItemModel.Footer() {
                    dismiss()
                }
            )

            // Three accounts yield five rows: the header at position 0, the accounts at 1 to 3 and
            // the footer at 4.
            val allItems = header + accounts + footer
            setItems(allItems)
        }
        recyclerView.adapter = adapter
    }
}
