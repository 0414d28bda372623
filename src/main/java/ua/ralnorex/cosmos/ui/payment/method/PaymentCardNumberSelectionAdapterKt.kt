/*
 * Builds the delegate that renders each saved card row. On every bind it refreshes the number,
 * icon, selection look and expiry styling from the current item. A tap sends a
 * ChangeCreditCardNumber action carrying that item to the handle callback the adapter supplies.
 * Each visual property is set in both branches of every check, so a recycled row never keeps the
 * look of the item it showed before.
 */
package ua.ralnorex.cosmos.ui.payment.method

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PaymentCardNumberSelectionItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ChangeCreditCardNumber
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.payment.entity.CardNumberItem
import ua.gartevan.cosmos.utils.loadImageWithError
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun itemPaymentCardNumberAdapterDelegate(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (NavAction) -> Unit,
): AdapterDelegate<List<CardNumberItem>> {
    return adapterDelegateViewBinding<CardNumberItem, CardNumberItem, PaymentCardNumberSelectionItemBinding>(
        { inflater, parent -> inflateBinding(inflater, parent) },
        { item, _, _ -> item is CardNumberItem },
        { parent -> LayoutInflater.from(parent.context) },
        { bindViewHolder(handle, this) },
    )
}

private fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup,
): PaymentCardNumberSelectionItemBinding = PaymentCardNumberSelectionItemBinding.inflate(inflater, parent, false)

private fun bindViewHolder(
    handle: (NavAction) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<CardNumberItem, PaymentCardNumberSelectionItemBinding>,
) {
    // Payloads are passed along, but bindItem ignores them, so every bind, partial diff updates
    // included, redraws the whole row.
    holder.bind { payloads -> bindItem(holder, handle, payloads) }
}

private fun bindItem(
    holder: AdapterDelegateViewBindingViewHolder<CardNumberItem, PaymentCardNumberSelectionItemBinding>,
    handle: (NavAction) -> Unit,
    payloads: List<Any?>,
) {
    val binding = holder.binding

    // The listener is set again on each bind and reads holder.item at click time, so it reports
    // the item currently bound to this recycled holder.
    binding.rootLayout.setOnSingleClickListener { onItemClick(handle, holder) }
    holder.binding.labelView.text = holder.item.cardNumber

    // An iconResId of 0 means there is no bundled drawable, so the icon is loaded from iconLink
    // instead.
    if (holder.item.iconResId == 0) {
        binding.leadingIcon.loadImageWithError(
            holder.item.iconLink,
            R.drawable.kd,
        )
    } else {
        binding.leadingIcon.setImageResource(holder.item.iconResId)
    }
    binding.updateCardState(holder.item)

    // An expired card shows valueView and switches the label colour; a valid one hides valueView
    // again.
    if (holder.item.expirationValid) {
        holder.binding.valueView.visibility = View.GONE
        holder.binding.labelView.setTextColor(ContextCompat.getColor(holder.context, R.color.H1))
    } else {
        holder.binding.valueView.visibility = View.VISIBLE
        holder.binding.labelView.setTextColor(ContextCompat.getColor(holder.context, R.color.M1))
    }
}

private fun onItemClick(
    handle: (NavAction) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<CardNumberItem, PaymentCardNumberSelectionItemBinding>,
) {
    handle(ChangeCreditCardNumber(holder.item))
}

private fun PaymentCardNumberSelectionItemBinding.updateCardState(
    item: CardNumberItem,
) = when {
    // A selected row gets the first look unless its type is "newCard"; that type always gets the
    // default look, even while selected.
    item.isSelected && (item.type != "newCard") -> {
        rootLayout.setBackgroundResource(R.drawable.A)

        trailingIcon.setImageResource(R.drawable.td)
    }

    else -> {
        rootLayout.setBackgroundResource(R.drawable.B)

        trailingIcon.setImageResource(R.drawable.ud)
    }
}
