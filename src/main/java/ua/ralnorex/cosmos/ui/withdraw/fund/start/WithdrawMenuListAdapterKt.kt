/*
 * Supplies the one adapter delegate used for withdraw menu rows: it inflates a
 * WithdrawMenuItemBinding per row and, on each bind, shows the item's localized title and routes
 * clicks to the handle callback with the item's action.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.start

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.WithdrawMenuItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMenu
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun createDelegate(lifecycleOwner: LifecycleOwner, handle: (NavAction) -> NavResult): AdapterDelegate<List<WithdrawMenu>> =
        itemAdapterDelegate(lifecycleOwner, handle)

private fun itemAdapterDelegate(lifecycleOwner: LifecycleOwner, handle: (NavAction) -> NavResult): AdapterDelegate<List<WithdrawMenu>> =
        adapterDelegateViewBinding<WithdrawMenu, WithdrawMenu, WithdrawMenuItemBinding>({ inflater, parent ->
    WithdrawMenuItemBinding.inflate(inflater, parent, false)
}) {
    bind {
        // The listener is set again on every bind and reads item when the click happens, so a
        // recycled row reports the entry it currently shows; the NavResult returned by handle is
        // dropped here.
        binding.container.setOnSingleClickListener {
            handle(item.action)
        }

        binding.titleView.text = localizationManager.getText(item.resId)
    }
}
