/*
 * Builds the single view-binding delegate for currency rows. Each bound item fills its binding and
 * gets an end icon chosen by its isSelected flag. Tapping a row sends a
 * CloseDepositPaymentCurrency action carrying that item to the handler.
 */
package ua.ralnorex.cosmos.ui.payment.method.currency

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PaymentSelectCurrencyItemBinding
import ua.ralnorex.cosmos.core.action.navigation.CloseDepositPaymentCurrency
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.payment.entity.CurrencyItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun getItemDelegate(handler: (NavAction) -> NavResult): AdapterDelegate<List<CurrencyItem>> {

    return adapterDelegateViewBinding<CurrencyItem, CurrencyItem, PaymentSelectCurrencyItemBinding>(
        inflateBinding
    ) {
        // This runs on every bind, including when a recycled row is rebound. The icon and click
        // listener are reset each time, so they always refer to the current item.
        bind {
            binding.item = item
            if (item.isSelected) {
                binding.endIcon.setImageResource(R.drawable.td)
            } else {
                binding.endIcon.setImageResource(R.drawable.ud)
            }
            // The handler's NavResult is ignored here.
            binding.rootLayout.setOnSingleClickListener {
                handler(CloseDepositPaymentCurrency(item))
            }
        }
    }
}

/**
 * The row is inflated without attaching to the parent, because RecyclerView attaches rows itself.
 */
private val inflateBinding: (LayoutInflater, ViewGroup) -> PaymentSelectCurrencyItemBinding = { inflater, parent ->
    PaymentSelectCurrencyItemBinding.inflate(inflater, parent, false)
}
