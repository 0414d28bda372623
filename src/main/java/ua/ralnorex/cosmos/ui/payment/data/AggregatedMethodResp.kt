package ua.ralnorex.cosmos.ui.payment.data

import com.google.gson.annotations.SerializedName

/**
 * Methods offered behind one aggregated payment provider.
 */
data class AggregatedMethodResp(
    @SerializedName("methodList") val methodList: List<AggregatedMethodRespItem>,
)

/**
 * One provider method; iconLink may be absent.
 */
data class AggregatedMethodRespItem(
    @SerializedName("key") val key: String,
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("iconLink") val iconLink: String?,
)
