/*
 * Holds one order from the order-history REST response: Gson fills each property from the JSON key
 * named in its SerializedName annotation, and the Parcelable support lets an instance travel
 * between Android components. OrderHistoryResponse carries a list of these records. Prices and
 * quantity are Doubles, the two times are Longs, and only description is declared nullable.
 */
package ua.gartevan.cosmos.request.rest.history.order.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties, so each new
 * property needs a type that Parcelize can write.
 */
@Parcelize
data class HistoryOrderDto(

    @SerializedName("orderId")
    val orderId: Int,

    @SerializedName("effectiveOrderType")
    val effectiveOrderType: String,


    @SerializedName("symbol")
    val symbol: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("orderSide")
    val orderSide: String,

    @SerializedName("createdTime")
    val createdTime: Long,

    @SerializedName("closedTime")
    val closedTime: Long,

    @SerializedName("positionEffect")
    val positionEffect: String,

    @SerializedName("quantity")
    val quantity: Double,

    @SerializedName("limitPrice")
    val limitPrice: Double,

    @SerializedName("stopPrice")
    val stopPrice: Double,

    @SerializedName("requestedPrice")
    val requestedPrice: Double,

    @SerializedName("executedPrice")
    val executedPrice: Double,

    @SerializedName("description")
    val description: String?,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("instrumentCurrency")
    val instrumentCurrency: String,

    @SerializedName("instrumentCurrencyPattern")
    val instrumentCurrencyPattern: String,

    @SerializedName("rejectionCode")
    val rejectionCode: String
): Parcelable
