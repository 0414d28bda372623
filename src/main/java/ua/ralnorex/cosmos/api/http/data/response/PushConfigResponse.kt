/*
 * Gson-mapped push configuration holding a single integer condition, which defaults to zero.
 */
package ua.ralnorex.cosmos.api.http.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PushConfigResponse(
    @SerializedName("condition") val condition: Int = 0
) : Serializable
