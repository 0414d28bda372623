/*
 * Wraps the list of fund transactions returned for a fund-history request, under the JSON key
 * funds.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryFundResponse(
    @SerializedName("funds") var funds: List<HistoryFundDto>,
) : Parcelable
