/*
 * Holds the reply's isReset value as text, and is Parcelable through Parcelize.
 */
package ua.gartevan.cosmos.request.rest.reset_demo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResetDemoResponseModel(
    @SerializedName("isReset")
    val isReset: String
) : Parcelable
