/*
 * Builds the adapter delegate for withdrawal account rows. The delegate inflates
 * WithdrawSelectAccountItemBinding for each row. On every bind it pushes the current item into the
 * binding and sets a single-click listener on the root layout. A click wraps the holder's item in
 * SelectWithdrawAccount and passes it to the supplied callback.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.input

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.WithdrawSelectAccountItemBinding
import ua.ralnorex.cosmos.core.action.navigation.SelectWithdrawAccount
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawItemAccount
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun createAccountDelegate(
    owner: LifecycleOwner,
    manager: LocalizationManager,
    function: (SelectWithdrawAccount) -> Unit
) = buildAccountDelegate(owner, manager, function)

private fun buildAccountDelegate(
    owner: LifecycleOwner,
    manager: LocalizationManager,
    function: (SelectWithdrawAccount) -> Unit
) =
    adapterDelegateViewBinding<WithdrawItemAccount, WithdrawItemAccount, WithdrawSelectAccountItemBinding>(
        ::inflateItemBinding,
        { item, _, _ -> item is WithdrawItemAccount },
        block = {
            bindViewHolder(function, this)
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

private fun inflateItemBinding(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) =
    WithdrawSelectAccountItemBinding.inflate(inflater, viewGroup, false)

private fun bindViewHolder(
    function: (SelectWithdrawAccount) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<WithdrawItemAccount, WithdrawSelectAccountItemBinding>
) {
    // Runs on each bind, including when a recycled holder is rebound. The payload list is ignored,
    // so every bind is a full rebind.
    holder.bind {
        bindItem(holder, function, it)
    }
}

private fun bindItem(
    holder: AdapterDelegateViewBindingViewHolder<WithdrawItemAccount, WithdrawSelectAccountItemBinding>,
    function: (SelectWithdrawAccount) -> Unit,
    it: List<Any>
) {
    holder.binding.setAccount(holder.item)
    // The listener is replaced on each bind and reads holder.item only when it fires, so a
    // recycled row reports the item it currently shows.
    holder.binding.rootLayout.setOnSingleClickListener { onAccountClick(function, holder) }
}

private fun onAccountClick(
    function: (SelectWithdrawAccount) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<WithdrawItemAccount, WithdrawSelectAccountItemBinding>
) {
    function(SelectWithdrawAccount(select = holder.item))
}
