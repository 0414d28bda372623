/*
 * Parcelable holder for the statement report URL, which Gson reads from the JSON key shown.
 */
package ua.gartevan.cosmos.request.rest.account.statement

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class AccountStatementModel(
    @SerializedName("account.statement.report.url")
    var url: String = ""
) : Parcelable
