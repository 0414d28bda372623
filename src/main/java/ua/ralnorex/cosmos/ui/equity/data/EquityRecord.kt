/*
 * Represents one equity snapshot point, and Gson fills its three fields from the matching JSON
 * keys.
 */
package ua.ralnorex.cosmos.ui.equity.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so records can pass between Android components in
 * bundles.
 */
@Parcelize
data class EquityRecord(
    @SerializedName("snapshotDate"  ) val snapshotDate: Long,
    @SerializedName("equity"        ) val equity       : Double,
    @SerializedName("pl"            ) val pl           : Double
) : Parcelable
