/*
 * Pairs an itemId and crmBonus with activity bonus and cash amounts, parcelable and serializable,
 * both amounts defaulting to zero.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositItemActivity(
    val itemId: String,
    val crmBonus:String,
    val activityBonus:BigDecimal = BigDecimal.ZERO,
    val activityCash:BigDecimal = BigDecimal.ZERO,
):Parcelable, Serializable{
}
