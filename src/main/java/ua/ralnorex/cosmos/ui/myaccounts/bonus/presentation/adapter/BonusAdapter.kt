/*
 * Shows each bonus as one full-width card in a RecyclerView. A single view type 0 is registered,
 * and every position maps to it, so one listener both inflates ItemBonusBinding into
 * ItemBonusBindingVH and fills it from a BonusDto on bind. The card's amounts become text through
 * formatAmount, its progress is currentAmount as a percentage of targetAmount, and its notes come
 * from localizationManager templates filled with MessageFormat.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemBonusBinding
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDto
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.ui.utils.formatDecimal
import ua.ralnorex.cosmos.ui.utils.highlightItems
import java.text.DecimalFormat
import java.text.MessageFormat

/**
 * Groups thousands and keeps at most two fraction digits, dropping trailing zeros; separators
 * follow the default locale, so 1234567.891 becomes "1,234,567.89" in an English locale and 5.0
 * becomes "5".
 */
fun Double.formatAmount(): String {
    val decimalFormat = DecimalFormat("###,###,###,###.##")
    return decimalFormat.format(this)
}

class BonusAdapter : BaseMultiItemAdapter<BonusDto>() {

    init {
        addItemType(0, object : OnMultiItemAdapterListener<BonusDto, ItemBonusBindingVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemBonusBindingVH {
                val binding = ItemBonusBinding.inflate(LayoutInflater.from(context), parent, false)
                return ItemBonusBindingVH(binding)
            }

            override fun onBind(
                holder: ItemBonusBindingVH,
                position: Int,
                item: BonusDto?
            ) {
                val binding = holder.binding
                item?.let { itemBonus ->
                    binding.headerLayout.visibility = if (itemBonus.forbid) GONE else VISIBLE
                    // A target of zero or less yields 0 rather than dividing by it; otherwise
                    // current 30.0 and target 120.0 give 25.0, which is truncated to Int when
                    // handed to the progress bar below.
                    val progress = if (itemBonus.targetAmount > 0) itemBonus.currentAmount * 100f / itemBonus.targetAmount else 0

                    binding.detailText.text = TimeUtils.millis2String(itemBonus.expirationTime, "dd/MM yyyy HH:mm")
                    // Forbidden bonuses get a fixed text; all others fill the s7 template with
                    // arguments 0 to 3 in this order: currency sign, formatted remaining trade
                    // amount, currency sign, bonus amount.
                    binding.noteText.text = if (itemBonus.forbid) {
                        localizationManager.getText(R.string.He0)
                    } else {
                        MessageFormat.format(
                            localizationManager.getText(R.string.s7),
                            itemBonus.bonusCurrencySign,
                            itemBonus.remainingTradeAmount.formatDecimal(),
                            itemBonus.bonusCurrencySign,
                            itemBonus.bonusAmount
                        )
                    }
                    // The balance part is built separately and reused so that highlightItems
                    // receives that exact substring of the full "balance / target" text, for
                    // example "30 USD" inside "30 USD / 120 USD".
                    val balanceAsString = itemBonus.currentAmount.formatAmount() + " " + itemBonus.bonusCurrency
                    val balanceTargetAsString = balanceAsString + " / " + itemBonus.targetAmount.formatAmount() + " " + itemBonus.bonusCurrency

                    binding.subtitleText.text = highlightItems(
                        balanceTargetAsString,
                        listOf(balanceAsString),
                        ContextCompat.getColor(context, R.color.n)
                    )

                    binding.progressBar.progress = progress.toInt()

                    // Unlike the subtitle, the amount and currency are joined with no space and
                    // without formatAmount.
                    binding.dateText.text = itemBonus.unlockAmount.toString() + itemBonus.bonusCurrency

                    // The comparison is exact, so only a deduction of exactly 0.0 hides the row;
                    // any other value shows it through the p7 template.
                    if (itemBonus.deductionAmount == 0.0) {
                        binding.valueText.visibility = GONE
                    } else {
                        binding.valueText.visibility = VISIBLE
                        binding.valueText.text =
                            MessageFormat.format(localizationManager.getText(R.string.p7), itemBonus.deductionAmount.toString() + itemBonus.bonusCurrency)
                    }
                }
            }

            override fun isFullSpanItem(itemType: Int): Boolean = true
        }).onItemViewType { _, _ -> 0 }
    }

    class ItemBonusBindingVH(val binding: ItemBonusBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
