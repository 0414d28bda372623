/*
 * Holds a coupon notice as Gson reads it: a discount type plus a list of coupon items, each field
 * taken from the JSON key named in its SerializedName. Both classes use Parcelize, so the whole
 * response can go into a Bundle or Intent.
 */
package ua.ralnorex.cosmos.ui.task.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponNoticeResponse(
    @SerializedName("discountType")
    val discountType: String,
    @SerializedName("couponInfos")
    var couponInfos: List<CouponNoticeItem>
) : Parcelable {
    /**
     * The item must be Parcelable too, because the outer class writes its list into the same
     * parcel.
     */
    @Parcelize
    data class CouponNoticeItem(
        var itemType: Int = 0,
        @SerializedName("discountAmount")
        val discountAmount: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("couponId")
        val couponId: String,
        @SerializedName("type")
        var type: String,
        @SerializedName("couponDescription")
        var couponDescription: String,
        @SerializedName("discountMethod")
        var discountMethod: String
    ) : Parcelable
}
