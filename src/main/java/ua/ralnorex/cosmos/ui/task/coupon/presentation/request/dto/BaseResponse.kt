/*
 * Wraps any response payload together with a code and a message. data is a var, so it can be
 * replaced after parsing.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class BaseResponse<T>(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    var data: @RawValue T
): Parcelable
