/*
 * Holds one parcelable detail row for passing between Android components, with every field
 * defaulted so a row can be built from only some values. Its shared DiffUtil callback compares old
 * and new rows when a RecyclerView list is updated.
 */
package ua.ralnorex.cosmos.ui.payment.activities

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldDetail(
        val activityId: String = "",
        val activityName: String = "",
        val couponId: String = "",
        val couponTitle: String = "",
        val couponName: String = "",
        val otherName: String = "",
        val expiredTime: String = "",
        val value: BigDecimal = BigDecimal.ZERO,
        val title: String = "",
        val valueFormate: String = "",
) : Parcelable {
    companion object {
        val differ = object : DiffUtil.ItemCallback<FieldDetail>() {
            override fun areItemsTheSame(
                    oldItem: FieldDetail,
                    newItem: FieldDetail,
            ): Boolean {
                // Row identity is full data-class equality, which includes the scale of the
                // BigDecimal value: 1.0 and 1.00 count as different rows, so DiffUtil treats such
                // a change as a removal plus an insertion rather than an update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                    oldItem: FieldDetail,
                    newItem: FieldDetail,
            ): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.valueFormate == newItem.valueFormate
            }
        }
    }
}
