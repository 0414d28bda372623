/*
 * Describes one deposit option as an immutable value that can travel through a Parcel or Java
 * serialization, with a DiffUtil callback letting list adapters match entries by itemId and rebind
 * only changed ones.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositItem (
    val itemId: String,
    val currency: String,
    val depositAmount: String,
    val uiBonusAmount: String,
    val crmBonus: String,
    val showUiBonus: Boolean = false,
    val depositAmountFormat: String,
    val isSelected: Boolean,
    val drawableRes: Int = 0,
    val totalCashBonus: BigDecimal = BigDecimal("0.00"),
    val activityBonus: BigDecimal = BigDecimal("0.00"),
    val activityCash: BigDecimal = BigDecimal("0.00"),
    val couponBonus: BigDecimal = BigDecimal("0.00"),
    val couponCash: BigDecimal = BigDecimal("0.00")
) : Parcelable, Serializable{
    companion object {
        /**
         * Identity is itemId alone, while contents use data-class equality over all constructor
         * fields, so flipping isSelected updates a row in place; BigDecimal equality also compares
         * scale, so 0.00 and 0 count as different.
         */
        val differ = object : DiffUtil.ItemCallback<DepositItem>() {
            override fun areItemsTheSame(oldItem: DepositItem, newItem: DepositItem) =
                oldItem.itemId == newItem.itemId

            override fun areContentsTheSame(oldItem: DepositItem, newItem: DepositItem) =
                oldItem == newItem
        }
    }

    override fun toString(): String {
        return "depositAmount:$depositAmount uiBonusAmount:$uiBonusAmount crmBonus:$crmBonus totalCashBonus:$totalCashBonus activityBonus:$activityBonus activityCash:$activityCash couponBonus:$couponBonus couponCash:$couponCash \n"
    }
}
