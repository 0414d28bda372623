/*
 * Pairs an itemId and crmBonus with coupon bonus and cash amounts, both defaulting to zero, and
 * can travel through a Parcel or Java serialization.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositItemCoupon(
    val itemId: String,
    val crmBonus:String,
    val couponBonus: BigDecimal = BigDecimal.ZERO,
    val couponCash: BigDecimal = BigDecimal.ZERO,
):Parcelable, Serializable{
    override fun toString(): String {
        return "itemId:$itemId crmBonus:$crmBonus couponBonus:$couponBonus couponCash$couponCash"
    }
}
