/*
 * Gson fills one of these from each element of the allowed-types JSON array.
 */
package ua.ralnorex.cosmos.ui.account.status.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NpiDocumentsResponseDto(
    @SerializedName("npiType") val npiType: String,
    @SerializedName("priority") val priority: Int,
) : Serializable
