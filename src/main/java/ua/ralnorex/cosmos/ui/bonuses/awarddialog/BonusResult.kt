/*
 * A Parcelable pairing of a bonus status with its value, so it can travel in a Bundle; bonusValue
 * defaults to an empty string.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.android.parcel.Parcelize

@Parcelize
@StabilityInferred(parameters = 1)
data class BonusResult(
    val status: BonusStatus,
    val bonusValue: String = ""
) : Parcelable
