/*
 * Parcelable response with one Gson-mapped success flag, which defaults to true when built without
 * an argument.
 */
package ua.ralnorex.cosmos.data.bonus

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class RequestSuccessResponce(
    @SerializedName("success")
    val success: Boolean = true
) : Parcelable
