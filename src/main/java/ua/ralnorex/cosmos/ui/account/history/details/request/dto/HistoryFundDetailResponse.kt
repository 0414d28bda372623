/*
 * The top-level fund-detail reply, holding whether the entry can be cancelled and its detail rows.
 */
package ua.ralnorex.cosmos.ui.account.history.details.request.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryFundDetailResponse(
        @SerializedName("canCancel") var canCancel: Boolean,
        @SerializedName("rows") var rows: List<HistoryFundDetailDto>
) : Parcelable
