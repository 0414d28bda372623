/*
 * Parcelable outcomes that resolveBonusResult wraps in a BonusResult, with UNKNOWN as the
 * fallback.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class BonusStatus : Parcelable {
    IDENTITY_VERIFIED,
    IDENTITY_VERIFIED_BONUS,
    MUTI_TASK_IDENTITY_VERIFIED_BONUS,
    UNKNOWN
}
