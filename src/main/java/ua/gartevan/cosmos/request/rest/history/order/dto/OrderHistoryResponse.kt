/*
 * Wraps the order-history payload: totalCount defaults to 0, while orders has no default, and each
 * list element is itself Parcelable.
 */
package ua.gartevan.cosmos.request.rest.history.order.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryResponse(

    @SerializedName("totalCount")
    var totalCount: Int = 0,

    @SerializedName("orders")
    var orders: List<HistoryOrderDto>

) : Parcelable
