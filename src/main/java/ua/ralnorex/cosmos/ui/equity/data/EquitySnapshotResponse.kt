/*
 * Models the equity snapshot reply as an optional pnl value plus a list of EquityRecord entries.
 */
package ua.ralnorex.cosmos.ui.equity.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * records defaults to an empty list but stays nullable, so an explicit JSON null still yields
 * null.
 */
@Parcelize
data class EquitySnapshotResponse(
    @SerializedName("pnl"     ) val pnl     : Double? = null,
    @SerializedName("records" ) val records : List<EquityRecord>? = emptyList()
) : Parcelable
