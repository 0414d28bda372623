/*
 * Pairs a list of coupon items with a single flag, both mapped from JSON.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem

/**
 * The property refresh holds the value of the JSON key loadMore, and list reads the key list.
 */
@Parcelize
data class CouponModel (
    @SerializedName("loadMore")
    val refresh: Boolean,
    @SerializedName("list")
    var list: List<CouponRespItem>,
): Parcelable
