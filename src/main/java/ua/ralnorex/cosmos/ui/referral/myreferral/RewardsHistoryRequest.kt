/*
 * Request body carrying a timeRange code; source is passed straight to RequestParams's
 * constructor.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import com.google.gson.annotations.SerializedName
import ua.gartevan.cosmos.request.RequestParams

class RewardsHistoryRequest(
    @SerializedName("timeRange")
    val timeRange: Int,

    source: Any
) : RequestParams(source)
