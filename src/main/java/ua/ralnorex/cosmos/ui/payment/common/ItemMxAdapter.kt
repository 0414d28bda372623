/*
 * Builds the view-binding adapter delegate for FieldDetail rows. It inflates a
 * DepositItemMxItemBinding for each new row, and on every bind it copies the item's title and
 * valueFormate into two text views.
 */
package ua.ralnorex.cosmos.ui.payment.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.DepositItemMxItemBinding

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.payment.activities.FieldDetail

fun createItemDelegate(lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler
) =
        adapterDelegateViewBinding<FieldDetail, FieldDetail, DepositItemMxItemBinding>({ inflater: LayoutInflater, parent: ViewGroup ->
                                          DepositItemMxItemBinding.inflate(inflater, parent, false)
                                      },
                                      { item, _, _ -> item is FieldDetail }
        ) {
            bind {
                bindItem(binding, item, navHandler)
            }
        }

private fun bindItem(binding: DepositItemMxItemBinding,
    item: FieldDetail,
    navHandler: NavActionHandler
) {
    binding.root.context.run {
        binding.titleText.text = item.title
        binding.amountText.text = item.valueFormate
    }
}
