/*
 * Wraps one rate value as a string, read by Gson and passed around as a Parcelable.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RateRsp(
    @SerializedName("rate")
    val rate: String,
) : Parcelable
