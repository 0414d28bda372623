/*
 * Holds a company's grace-period settings, read by Gson from the JSON keys named in the
 * annotations and passable as a Parcelable; every field defaults to null, so a missing key stays
 * null.
 */
package ua.ralnorex.cosmos.request.company

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyGraceConfigurationResponse(
    @SerializedName("gracePeriodEnabled") val gracePeriodEnabled: Boolean? = null,
    @SerializedName("gracePeriodDays") val gracePeriodDays: Int? = null,
    @SerializedName("gracePeriodMaxDepositAmount") val gracePeriodMaxDepositAmount: Double? = null,
    @SerializedName("gracePeriodReminderDays") val gracePeriodReminderDays: Int? = null,
    @SerializedName("gracePeriodDelayDays") val gracePeriodDelayDays: Int? = null
) : Parcelable
