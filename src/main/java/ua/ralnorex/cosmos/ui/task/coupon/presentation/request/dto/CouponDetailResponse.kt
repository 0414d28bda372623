/*
 * Carries the coupon items from the JSON rows array as a Parcelable list of CouponRespItem.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem

@Parcelize
data class CouponDetailResponse (
    @SerializedName("rows")
    var rows: List<CouponRespItem>
): Parcelable
