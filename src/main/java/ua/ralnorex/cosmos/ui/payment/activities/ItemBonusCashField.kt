/*
 * Parcelable record pairing an Int resource id with a BigDecimal amount (default zero) and a list
 * of FieldDetail rows (default empty).
 */
package ua.ralnorex.cosmos.ui.payment.activities

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemBonusCashField(
        val resId: Int,
        val value: BigDecimal = BigDecimal.ZERO,
        val mx: List<FieldDetail> = emptyList()
        
) : Parcelable
