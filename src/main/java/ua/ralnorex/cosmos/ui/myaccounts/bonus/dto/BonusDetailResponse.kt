package ua.ralnorex.cosmos.ui.myaccounts.bonus.dto

import com.google.gson.annotations.SerializedName

/**
 * One history group: its date label and the entries of each bonus status, any of which may be
 * missing.
 */
data class BonusDetailResponse(
    @SerializedName("groupDate") val groupDate: String,
    @SerializedName("expired") val expired: List<TimeDto>? = null,
    @SerializedName("convertedToBalance") val convertedToBalance: List<TimeDto>? = null,
    @SerializedName("credited") val credited: List<TimeDto>? = null,
    @SerializedName("deDucted") val deDucted: List<TimeDto>? = null,
)
