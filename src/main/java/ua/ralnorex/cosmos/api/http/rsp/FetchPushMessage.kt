/*
 * Wraps the list of site messages from a push fetch; the list type is nullable, so readers must
 * check for null.
 */
package ua.ralnorex.cosmos.api.http.rsp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FetchPushMessage(
    @SerializedName("siteMessages") val siteMessages: List<SiteMessages>? = emptyList()
) : Parcelable, Serializable
