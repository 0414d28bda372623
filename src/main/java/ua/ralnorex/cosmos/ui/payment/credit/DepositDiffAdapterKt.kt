/*
 * Builds the one adapter delegate used by DepositDiffAdapter to show deposit amount rows. The
 * delegate inflates ItemPaymentSelectAmountNewBinding, accepts every DepositItem, and on each bind
 * styles the row by its selected state. It formats the amount text and hides the bonus line.
 * Clicks are reported through handle as DepositAmountItemSelect, and the lifecycleOwner and
 * localizationManager parameters are accepted but not read here.
 */
package ua.ralnorex.cosmos.ui.payment.credit

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemPaymentSelectAmountNewBinding
import ua.ralnorex.cosmos.core.action.navigation.DepositAmountItemSelect
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem
import ua.ralnorex.cosmos.ui.utils.formatWithMinimalDigits
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun createDepositItemAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (DepositAmountItemSelect) -> Unit,
): AdapterDelegate<List<DepositItem>> {
    return adapterDelegateViewBinding<DepositItem, DepositItem, ItemPaymentSelectAmountNewBinding>(
        { inflater, parent ->
            ItemPaymentSelectAmountNewBinding.inflate(
                inflater,
                parent,
                false
            )
        },
        { item, oldList, position ->
            item is DepositItem
        },
        { parent ->
            LayoutInflater.from(parent.context)
        },
        {
            // Payloads are ignored, so every bind, partial or full, restyles the whole row.
            bind { payloads ->
                val item = this.item
                val binding = this.binding
                logDebug(
                    "fifi gxw22 bind item.id:${item.itemId} uiBonusAmount=${item.uiBonusAmount}"
                )
                if (item.isSelected) {
                    binding.amountLayout.setBackgroundResource(R.drawable.bg_deposit_amount_selected)
                    binding.amountText.setTextColor(binding.root.context.getColor(R.color.deposit_amount_selected_text))
                    binding.amountText.typeface =
                        ResourcesCompat.getFont(binding.root.context, R.font.deposit_amount_selected_font)
                } else {
                    binding.amountLayout.setBackgroundResource(R.drawable.bg_deposit_amount)
                    binding.amountText.setTextColor(binding.root.context.getColor(R.color.deposit_amount_text))
                    binding.amountText.typeface =
                        ResourcesCompat.getFont(binding.root.context, R.font.deposit_amount_font)
                }

                // reads the holder's current item at click time
                binding.amountLayout.setOnSingleClickListener {
                    handle(DepositAmountItemSelect(this.item))
                }
                // The amount string is parsed as a BigDecimal and formatted with
                // formatWithMinimalDigits. A string that does not parse, e.g. "1,000", throws, and
                // the raw text is shown instead.
                binding.amountText.text =
                    runCatching {
                        item.depositAmountFormat.toBigDecimal()
                            .formatWithMinimalDigits()
                    }.getOrElse {
                        item.depositAmountFormat
                    }
                // Unlike DepositAmountAdapter, this row never shows a bonus, whatever
                // uiBonusAmount holds.
                binding.bonusText.visibility = View.GONE
            }
        },
    )
}
