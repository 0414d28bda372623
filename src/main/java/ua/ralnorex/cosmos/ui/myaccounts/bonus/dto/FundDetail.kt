/*
 * Wraps a Gson-parsed rows list for passing as a Parcelable; rows is declared nullable, so callers
 * should check for null.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FundDetail(
    @SerializedName("rows") val rows: List<Row>? = emptyList(),
) : Parcelable
