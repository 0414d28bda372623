/*
 * Holds the build info JSON fields time, hash and name, plus a nested version block. @Parcelize
 * makes it Parcelable for Android bundles.
 */
package ua.ralnorex.cosmos.request.buildinfo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuildInfoResponse(
        @SerializedName("time")
        val time: String,
        @SerializedName("hash")
        val hash: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("version")
        val version: BuildInfoVersion
) : Parcelable
