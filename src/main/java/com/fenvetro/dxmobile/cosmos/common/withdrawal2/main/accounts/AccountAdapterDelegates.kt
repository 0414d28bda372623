/*
 * Defines the three row renderers that the account list adapter combines: account rows, a titled
 * header and a tappable footer. Each getter builds a new delegate on every access, inflating its
 * view binding and matching rows by their AccountItemModel subtype. Only the account row is filled
 * in again for each bound item; the header text and footer listener are set once, when the view
 * holder is created.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.accounts

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.AccountItemModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.Withdrawal2AccountItemBinding
import com.ralmetro.android.databinding.Withdrawal2BottomsheetFooterBinding
import com.ralmetro.android.databinding.Withdrawal2BottomsheetHeaderBinding

internal val itemDelegate : AdapterDelegate<List<AccountItemModel>>
    get() = adapterDelegateViewBinding<AccountItemModel.AccountItem, AccountItemModel, Withdrawal2AccountItemBinding>(
        {layoutInflater, parent ->
            Withdrawal2AccountItemBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        bind {
            binding.item = item
            // Selected accounts get the highlighted drawable; a change to isSelected only shows
            // once the row is bound again.
            binding.rowView.background = getDrawable(if (item.account.isSelected) R.drawable.withdrawal2_account_selected_background else R.drawable.withdrawal2_account_background)
        }
    }

internal val headerDelegate : AdapterDelegate<List<AccountItemModel>>
    get() = adapterDelegateViewBinding<AccountItemModel.Header, AccountItemModel, Withdrawal2BottomsheetHeaderBinding>(
        { layoutInflater, parent ->
            Withdrawal2BottomsheetHeaderBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        binding.title.text = binding.root.context.getString(R.string.withdrawal2_accounts_header_title)
    }

internal val footerDelegate : AdapterDelegate<List<AccountItemModel>>
    get() = adapterDelegateViewBinding<AccountItemModel.Footer, AccountItemModel, Withdrawal2BottomsheetFooterBinding>(
        { layoutInflater, parent ->
            Withdrawal2BottomsheetFooterBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        // The listener reads item at click time, so it runs the action of the footer most recently
        // bound to this holder.
        binding.footerText.setOnClickListener {
            item.action()
        }
    }
