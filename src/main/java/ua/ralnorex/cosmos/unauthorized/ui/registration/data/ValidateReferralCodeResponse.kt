/*
 * Parcelable response carrying one flag for whether a referral code is valid.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidateReferralCodeResponse(
    val valid: Boolean
): Parcelable
