/*
 * Shows the deposit amount choices in a RecyclerView, one inflated
 * ItemPaymentSelectAmountNewBinding row per DepositItem. items and onItemSelected are lateinit, so
 * both must be assigned before getItemCount or onBindViewHolder runs; reading an unassigned
 * lateinit throws.
 */
package ua.ralnorex.cosmos.ui.payment.credit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemPaymentSelectAmountNewBinding
import ua.ralnorex.cosmos.core.action.navigation.DepositAmountItemSelect
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class DepositAmountAdapter : RecyclerView.Adapter<DepositAmountAdapter.DepositAmountViewHolder>() {

    private lateinit var onItemSelected: (DepositAmountItemSelect) -> Unit
    private lateinit var items: List<DepositItem>

    class DepositAmountViewHolder(
        val binding: ItemPaymentSelectAmountNewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: DepositAmountViewHolder,
        position: Int
    ) {
        // Every style is set in both branches, so a recycled row never keeps the look of its
        // previous item.
        val item = items[position]
        if (item.isSelected) {
            holder.binding.amountLayout.setBackgroundResource(R.drawable.bg_deposit_amount_selected)
            holder.binding.amountText.setTextColor(holder.binding.root.context.getColor(R.color.deposit_amount_selected_text))
            holder.binding.amountText.typeface =
                ResourcesCompat.getFont(holder.binding.root.context, R.font.deposit_amount_selected_font)
        } else {
            holder.binding.amountLayout.setBackgroundResource(R.drawable.bg_deposit_amount)
            holder.binding.amountText.setTextColor(holder.binding.root.context.getColor(R.color.deposit_amount_text))
            holder.binding.amountText.typeface =
                ResourcesCompat.getFont(holder.binding.root.context, R.font.deposit_amount_font)
        }

        // The click handler captures the item bound at this moment and passes it to onItemSelected
        // wrapped in DepositAmountItemSelect.
        holder.binding.amountLayout.setOnSingleClickListener {
            onItemSelected(DepositAmountItemSelect(item))
        }
        holder.binding.amountText.text = item.depositAmountFormat
        // A bonus of exactly "+0" is hidden with INVISIBLE, which keeps the row height. Other
        // bonuses are shown with the currency appended directly, e.g. "+5" and "USD" give "+5USD".
        if (item.uiBonusAmount == "+0") {
            holder.binding.bonusText.visibility = View.INVISIBLE
        } else {
            holder.binding.bonusText.visibility = View.VISIBLE
            holder.binding.bonusText.text = item.uiBonusAmount + item.currency
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DepositAmountViewHolder {
        val binding = DataBindingUtil.inflate<ItemPaymentSelectAmountNewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_payment_select_amount_new,
            parent,
            false
        )
        return DepositAmountViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
