/*
 * Holds one currency's deposit limits, default and preset amounts, display text, selection state
 * and flags, can be passed through a Parcel or Java serialization, and supplies a DiffUtil
 * callback for lists of these items.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import ua.ralnorex.cosmos.ui.myaccounts.Flags

@Parcelize
data class CurrencyItem(
    val currency: String,
    val minAmount: String,
    val maxAmount: String,
    val firstDepositMinAmount: String,
    val firstDepositMaxAmount: String,
    val nonComplianceMinAmount: String,
    val nonComplianceMaxAmount: String,
    val firstDepositDefaultAmount: String,
    val notFirstDepositDefaultAmount: String,
    val uiDepositDefaultAmount: String,
    val uiMinAmount: String,
    val uiMaxAmount: String,
    val depositItems: List<DepositItem>? = null,
    val enterDepositAmounts: List<String>,
    val enterBonusAmounts: List<String>,
    val currencyName: String,
    val currencyInfo: String,
    val isSelected: Boolean,
    val flags: Flags
) : Parcelable, Serializable {

    companion object {
        val differ = object : DiffUtil.ItemCallback<CurrencyItem>() {
            override fun areItemsTheSame(oldItem: CurrencyItem, newItem: CurrencyItem): Boolean {
                // Identity includes isSelected, so toggling selection makes DiffUtil treat the old
                // and new entries as different items, a removal plus an insertion, rather than a
                // content change.
                return oldItem.currencyName == newItem.currencyName &&
                        oldItem.currencyInfo == newItem.currencyInfo &&
                        oldItem.isSelected == newItem.isSelected
            }

            override fun areContentsTheSame(oldItem: CurrencyItem, newItem: CurrencyItem): Boolean {
                // The data class equals compares every constructor property, so any changed limit,
                // amount list or flag counts as changed content.
                return oldItem == newItem
            }
        }
    }

}
