/*
 * This is the Gson model for the coupon response. The paging fields arrive as strings, and list
 * may be absent, which fetchCoupons treats as empty.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CouponResp(
    @SerializedName("pageNo")
    val pageNo: String,
    @SerializedName("pageSize")
    val pageSize: String,
    @SerializedName("total")
    val total: String,
    @SerializedName("totalPage")
    val totalPage: String,
    @SerializedName("list")
    val list: List<CouponRespItem>?
): Serializable
