/*
 * Gson-mapped wrapper for the list of HistoryFundTypeDto entries under the fundTypes key; the list
 * field can be reassigned.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryFundTypeResponse(
    @SerializedName("fundTypes") var fundTypes: java.util.ArrayList<HistoryFundTypeDto>
):Parcelable
