/*
 * Defines the one row delegate for the network list. It inflates ItemNetworkTypeBinding, binds the
 * item, picks the icon by selection state and wraps taps into DepositDigitNetworkSelect events for
 * the handle callback.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemNetworkTypeBinding
import ua.ralnorex.cosmos.core.action.navigation.DepositDigitNetworkSelect
import ua.ralnorex.cosmos.ui.payment.entity.CryptoNetItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun createDelegate(viewLifecycleOwner: LifecycleOwner, handle:  (DepositDigitNetworkSelect) -> Unit) = adapterDelegateViewBinding<CryptoNetItem, CryptoNetItem, ItemNetworkTypeBinding>(
	{ inflater, parent -> ItemNetworkTypeBinding.inflate(inflater, parent, false) }
) {
	bind {
		binding.setItem(item)
		// The icon is set in both branches on every bind, so a recycled row never keeps the
		// previous item's selection icon.
		if (item.isSelected)
			binding.iconImage.setImageResource(R.drawable.td)
		else
			binding.iconImage.setImageResource(R.drawable.ud)

		// handle receives the item bound to this row, wrapped in a new DepositDigitNetworkSelect.
		// isSelected is not changed here, so the new selection shows only after the list is
		// resubmitted.
		binding.rootLayout.setOnSingleClickListener {
			handle(DepositDigitNetworkSelect(item))
		}
	}
}
