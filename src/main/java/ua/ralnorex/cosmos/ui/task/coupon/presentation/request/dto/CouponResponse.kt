/*
 * Gson-mapped, parcelable page of coupon results: the paging counters pageNo, pageSize, total and
 * totalPage, plus the coupon items of this page in a list that can be replaced after parsing.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem

@Parcelize
data class CouponResponse(

    @SerializedName("pageNo")
    val pageNo: Int,

    @SerializedName("pageSize")
    val pageSize: Int,

    @SerializedName("total")
    val total: Int,

    @SerializedName("totalPage")
    val totalPage: Int,

    @SerializedName("list")
    var list: List<CouponRespItem>
):Parcelable
