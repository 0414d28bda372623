/*
 * Serializable Gson model holding the oneClickEnabled value read from the one-click trading reply.
 */
package ua.gartevan.cosmos.request.rest.one_click_trading

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OneClickTradingResponseModel(
    @SerializedName("oneClickEnabled")
    val oneClickEnabled: Boolean
) : Serializable
